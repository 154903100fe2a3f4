package app.category;

import androidx.fragment.app.Fragment;

/**
 * The content screen of one category.
 */
public class CategoryContentFragment extends Fragment {
}
