/*
 * Declares the data binding type for the tab bar screen: a FrameLayout container, a hint overlay,
 * a fragment container and a TabbarView exposed as final fields, plus the NavigationPresenter they
 * are bound to. The constructor only forwards the binding arguments to ViewDataBinding and stores
 * the views.
 */
package app.databinding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.FragmentContainerView;

import app.ids.NavigationPresenter;

import com.ixtafen.core.ui.hintview.HintViewOverlay;
import com.ixtafen.dashboard.base.tabbar.TabbarView;

public abstract class TabbarContentBinding extends androidx.databinding.ViewDataBinding {
  public final FrameLayout container;

  public final HintViewOverlay hintOverlay;

  public final FragmentContainerView fragmentContainer;

  public final TabbarView tabbar;

  protected NavigationPresenter viewModel;

  protected TabbarContentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, HintViewOverlay hintOverlay, FragmentContainerView fragmentContainer,
      TabbarView tabbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.hintOverlay = hintOverlay;
    this.fragmentContainer = fragmentContainer;
    this.tabbar = tabbar;
  }
}
