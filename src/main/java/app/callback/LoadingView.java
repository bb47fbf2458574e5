package app.callback;

/**
 * View side that shows loading state; app.proxy.DynamicProxy builds logging proxies for it.
 */
public interface LoadingView {
}
