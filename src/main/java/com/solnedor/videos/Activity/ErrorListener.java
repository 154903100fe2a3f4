package com.solnedor.videos.Activity;

/**
 * Volley error listener for favourite requests; errors are silently dropped.
 */
class ErrorListener implements d.a.a.r.a_2 {
        final ManageRequestFragment host;
        ErrorListener(ManageRequestFragment host) {
            this.host = host;
        }
        @Override
        public void a(d.a.a.w error) {

        }
    }
