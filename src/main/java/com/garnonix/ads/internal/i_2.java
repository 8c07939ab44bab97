/*
 * Delivers error a to b_2's listener. Then, for a banner with m_2 and l_3 unset, it posts j_3
 * after 30 s on codes 1000 or 1002 and sets l_3.
 */
package com.garnonix.ads.internal;

class i_2 implements Runnable {
    final b_2 b;
    final t a;

    i_2(b_2 enclosing, t error) {
        this.b = enclosing;
        this.a = error;
    }

    @Override
    public void run() {
        this.b.a.a(this.a);
        // For banners, schedule a single retry after 30 seconds on these error codes
        if (!this.b.m_2 && !this.b.l_3) {
            switch (this.a.a().a()) {
                case 1000:
                case 1002:
                    switch (this.b.j()) {
                        case BANNER:
                            this.b.g.postDelayed(this.b.j_3, 30000L);
                            this.b.l_3 = true;
                    }
            }
        }

    }
}
