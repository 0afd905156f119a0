// Stand-in for the X5 WebView's WebResourceRequest (com.tencent.smtt), over android.webkit's.
package com.tencent.smtt.export.external.interfaces;

import android.net.Uri;

public interface WebResourceRequest {
    Uri getUrl();
}
