/*
 * Builds a java.lang.reflect.Proxy implementing LoadingView. Its handler logs each invoked
 * method's name through LogUtils.log, then invokes that same Method reflectively with target as
 * receiver and the original arguments.
 */
package app.proxy;

import app.callback.LoadingView;
import app.util2.LogUtils;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public class DynamicProxy {

    /**
     * 为 LoadingView 接口创建动态代理，调用时记录方法名
     */
    public static void createProxy(Class target){
        Proxy.newProxyInstance(target.getClassLoader(), new Class[]{LoadingView.class}, new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                LogUtils.log(target.getClass().getSimpleName(),"proxy : "+method.getName());
                return method.invoke(target,args);
            }
        });
    }

}
