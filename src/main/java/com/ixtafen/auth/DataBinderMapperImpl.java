/*
 * Resolves a layout resource id to a binding for the sign-in module's two layouts. The static
 * table turns the id into a local code, the root view's tag is checked against the tag that layout
 * expects, and the matching binding is built around that view. An id not in the table gives null
 * rather than an error, and the base adapters mapper is listed as this mapper's dependency.
 */
package com.ixtafen.auth;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import binding.RequestNewTokenBinding;
import java.util.ArrayList;
import java.util.List;
import ro.quarevio.store.R;

/**
 * Layout lookups of the sign-in module: the request-new-token screen and the sign-in scanner. (The web sign-in page uses
 * the core module's web view layouts, which the app mapper reaches through its own list.)
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Local codes start at 1 because SparseIntArray.get reads a missing key as 0, which
     * getDataBinder treats as not this module's layout.
     */
    private static final int LAYOUT_ACTIVITYREQUESTNEWTOKEN = 1;

    private static final int LAYOUT_FRAGMENTAUTHSCANNER = 2;

    private static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_request_new_token, LAYOUT_ACTIVITYREQUESTNEWTOKEN);
        layoutIds.put(R.layout.fragment_auth_scanner, LAYOUT_FRAGMENTAUTHSCANNER);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // For example, a layout id from another module reads as 0 here, so the method skips the
        // tag check and returns null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A root without a tag cannot be matched to a layout, so it fails instead of returning
            // null.
            final Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId == LAYOUT_ACTIVITYREQUESTNEWTOKEN) {
                if ("layout/activity_request_new_token_0".equals(tag)) {
                    return new RequestNewTokenBinding(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for activity_request_new_token is invalid. Received: " + tag);
            }
            if (localizedLayoutId == LAYOUT_FRAGMENTAUTHSCANNER) {
                if ("layout/fragment_auth_scanner_0".equals(tag)) {
                    return new kd.AuthScannerState(bindingComponent, view);
                }
                throw new IllegalArgumentException("The tag for fragment_auth_scanner is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        if (views == null || views.length == 0) {
            return null;
        }
        // Only the first root is passed on, so the tag check and the binding both use views[0].
        return getDataBinder(bindingComponent, views[0], layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        if ("layout/activity_request_new_token_0".equals(tag)) return R.layout.activity_request_new_token;
        // An unknown tag maps to 0.
        return "layout/fragment_auth_scanner_0".equals(tag) ? R.layout.fragment_auth_scanner : 0;
    }

    @Override
    public String convertBrIdToString(int localId) {
        // No binding variable names are resolved here.
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
