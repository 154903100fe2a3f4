package app.category;

/**
 * Advances the search fragment's page number, then loads that page, so the increment must happen
 * first.
 */
class ReloadTask implements Runnable {

        final ReloadScrollListener listener;

        ReloadTask(ReloadScrollListener scrollListener) {
            listener = scrollListener;
        }

        @Override
        public void run() {
            listener.host.page++;
            listener.host.loadVideos();
        }
    }
