/*
 * Runnable that RewardPointFragment.showMessageDialog posts with a two-second delay; it closes the
 * fragment's stored dialog, ignoring null and any exception.
 */
package app.category;

class DismissDialogTask implements Runnable {
    final RewardPointFragment fragment;

    DismissDialogTask(RewardPointFragment rewardPointFragment) {
        this.fragment = rewardPointFragment;
    }

    @Override
    public void run() {
        try {
            if (this.fragment.dialog != null) {
                this.fragment.dialog.dismiss();
            }
        } catch (Exception e) {
        }
    }
}
