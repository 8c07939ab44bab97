/*
 * Updates the scan text and progress views for one observed package; because it touches views,
 * Android requires it to run on the UI thread. The text view is looked up once and cached on the
 * owner.
 */
package com.mitavan.cache.clean;

class ScanProgressUpdater implements Runnable {
    final CacheSizeObserver observer;

    ScanProgressUpdater(CacheSizeObserver observer) {
        this.observer = observer;
    }

    public void run() {
        if (observer.owner.scanInfoText == null) {
            observer.owner.scanInfoText = observer.owner.findViewById(R.id.scaninfotext);
        }
        if (observer.owner.scanInfoText != null) {
            observer.owner.scanInfoText.setText(observer.label);
            // The next-to-last count jumps straight to the full total: 199 of 200 shows 200/200
            // and 100 percent. A count of 0 of 200 shows 0/200, with the bar held at 1.
            if (observer.owner.statsCount != observer.owner.totalApps - 1) {
                observer.owner.progressText.setText(observer.owner.getText(R.string.scanning) + " " + observer.owner.statsCount + "/" + observer.owner.totalApps);
                observer.owner.pinProgress.setProgress(Math.max(1, (observer.owner.statsCount * 100) / observer.owner.totalApps));
            } else {
                observer.owner.progressText.setText(observer.owner.getText(R.string.scanning) + " " + observer.owner.totalApps + "/" + observer.owner.totalApps);
                observer.owner.pinProgress.setProgress(100);
            }
        }
    }
}
