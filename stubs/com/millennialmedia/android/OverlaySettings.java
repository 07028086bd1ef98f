// Stand-in for the Millennial Media ad SDK's overlay settings, passed as an Intent extra.
package com.millennialmedia.android;

import java.io.Serializable;

class OverlaySettings implements Serializable {
    String adImplId;
}
