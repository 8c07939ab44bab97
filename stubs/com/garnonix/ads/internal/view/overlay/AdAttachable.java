// Stand-in for the ad SDK's overlay plug-in type: anything attached to an AdContainer.
package com.garnonix.ads.internal.view.overlay;

import com.garnonix.ads.internal.view.AdContainer;

public interface AdAttachable {
    void attach(AdContainer container);
}
