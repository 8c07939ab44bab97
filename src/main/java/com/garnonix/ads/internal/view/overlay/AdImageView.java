/*
 * Covers the ad container with a fit-centered image on a black background. Once a container is
 * set, it registers a bus listener that hides it on UncheckedEvent and one that shows it on
 * ImpressionEvent, and it follows the container's layout changes. Each change copies the
 * container's bounds into this overlay's size and margins, adding the image view on the first
 * change. setImage hides the overlay for a null source and otherwise makes it visible and starts
 * loading the image.
 */
package com.garnonix.ads.internal.view.overlay;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.garnonix.ads.internal.eventbus.EventListener;
import com.garnonix.ads.internal.icons.ImageLoader;
import com.garnonix.ads.internal.view.AdContainer;
import com.garnonix.ads.internal.view.event.ImpressionEvent;
import com.garnonix.ads.internal.view.event.UncheckedEvent;

public class AdImageView extends BaseVideoOverlay implements View.OnLayoutChangeListener {

    private final EventListener<UncheckedEvent> hideListener = new HideOnEventListener(this);
    private final EventListener<ImpressionEvent> showListener = new ShowOnEventListener(this);
    private final ImageView imageView;

    public AdImageView(Context context) {
        super(context);
        imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setBackgroundColor(Color.BLACK);
    }

    @Override
    protected void onVideoViewChanged(AdContainer container) {
        // Registration happens only once a container is set, so bus events posted earlier do not
        // change visibility.
        container.getEventBus().register(hideListener);
        container.getEventBus().register(showListener);
        container.addOnLayoutChangeListener(this);
        super.onVideoViewChanged(container);
    }

    @Override
    public void onLayoutChange(View view, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        RelativeLayout.LayoutParams params = (LayoutParams) getLayoutParams();
        int height = (bottom - top);
        int width = right - left;
        // Example: a container at left 0, top 100, right 1080, bottom 708 gives a 1080 by 608 size
        // with top margin 100. When all four values already match, nothing is set, so no new
        // layout is requested.
        if (params.height != height || params.width != width || params.topMargin != top || params.leftMargin != left) {
            LayoutParams layoutParams = new LayoutParams(width, height);
            layoutParams.topMargin = top;
            layoutParams.leftMargin = left;
            // The image gets the size without margins and fills this overlay from its corner. The
            // margins place only the overlay itself.
            imageView.setLayoutParams(new LayoutParams(width, height));
            // The image view is added on the first size change only; later changes just resize it.
            if (imageView.getParent() == null) {
                addView(imageView);
            }
            setLayoutParams(layoutParams);
        }
    }

    /**
     * A null src gives GONE with no load. A later ImpressionEvent still makes the overlay visible
     * again through ShowOnEventListener.
     */
    public void setImage(final String src) {
        if (src == null) {
            setVisibility(View.GONE);
        } else {
            setVisibility(View.VISIBLE);
            new ImageLoader(imageView).load(src);
        }
    }

}
