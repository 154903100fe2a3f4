/*
 * Fragment that holds one floating action button in a static field.
 */
package app.category;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public class FabFragment extends androidx.fragment.app.Fragment {


    static FloatingActionButton fab;
}
