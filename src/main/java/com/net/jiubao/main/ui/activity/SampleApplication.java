/*
 * Tinker application shell that enables all patch types and loads the named BaseApplication
 * through TinkerLoader, with load verification off.
 */
package com.net.jiubao.main.ui.activity;

import com.tencent.tinker.loader.app.TinkerApplication;
import com.tencent.tinker.loader.shareutil.ShareConstants;

public class SampleApplication extends TinkerApplication {

    public SampleApplication() {
        super(ShareConstants.TINKER_ENABLE_ALL, "com.net.jiubao.main.ui.activity.BaseApplication",
                "com.tencent.tinker.loader.TinkerLoader", false);
    }
}
