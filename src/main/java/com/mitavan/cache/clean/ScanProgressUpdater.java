package com.mitavan.cache.clean;

import android.widget.TextView;

class ScanProgressUpdater implements Runnable {
    final CacheSizeObserver status;

    ScanProgressUpdater(CacheSizeObserver status) {
        this.status = status;
    }

    /**
     * Looks up the scan info view once and caches it. Shows the current label and count, and at
     * statsCount equal to totalApps - 1 shows total/total at 100. Progress is at least 1: 3 of 400
     * gives 0, which is raised to 1.
     */
    public void run() {
        if (status.owner.scanInfoText == null) {
            status.owner.scanInfoText = (TextView) status.owner.findViewById(R.id.scaninfotext);
        }
        if (status.owner.scanInfoText != null) {
            status.owner.scanInfoText.setText(status.label);
            if (status.owner.statsCount != status.owner.totalApps - 1) {
                status.owner.progressText.setText(status.owner.getText(R.string.scanning) + " " + status.owner.statsCount + "/" + status.owner.totalApps);
                status.owner.pinProgress.setProgress(Math.max(1, (status.owner.statsCount * 100) / status.owner.totalApps));
            } else {
                status.owner.progressText.setText(status.owner.getText(R.string.scanning) + " " + status.owner.totalApps + "/" + status.owner.totalApps);
                status.owner.pinProgress.setProgress(100);
            }
        }
    }
}
