/*
 * Checks how RxHelper.subscribe hands an Observable's outcome to its callbacks. An accepted Data
 * reply reaches onSuccess on the main looper. A refused reply or a stream error reaches onError,
 * or onFailure when only that is overridden, with a code and message. A ServiceException reaches a
 * ResultCallback's onFail with its string code. Every callback appends one line to calls, and
 * await drives the Robolectric main looper until the expected number of lines is there, so
 * assertions read the lines in arrival order.
 */
package app.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.quadavex.media.entity.Data;

import java.net.ConnectException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import app.error.ServiceException;
import app.net.error.ApiErrorHandler;
import io.reactivex.rxjava3.core.Observable;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RxHelperTest {

    /**
     * Record of callback invocations; JUnit builds a new test object for each test method, so
     * every test starts with an empty list.
     */
    private final List<String> calls = new ArrayList<>();

    /**
     * Polls up to 3000 rounds of 10 ms (about 30 s), idling the main looper each round so work
     * posted there runs. The final assertEquals requires the exact count, so an unexpected extra
     * callback also fails the test.
     */
    private void await(int count) throws InterruptedException {
        for (int i = 0; i < 3000 && calls.size() < count; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, calls.size());
    }

    private static Data<String> reply(int code, String msg, String data) {
        Data<String> d = new Data<>();
        d.code = code;
        d.msg = msg;
        d.data = data;
        return d;
    }

    private RxHelper.ApiCallback<Data<String>> onErrorCallback() {
        return new RxHelper.ApiCallback<Data<String>>() {
            @Override
            public void onSuccess(Data<String> data) {
                // Records whether onSuccess ran on the main looper; the first test expects the
                // word "true" here.
                calls.add("success " + data.data + " on main " + (Looper.myLooper() == Looper.getMainLooper()));
            }

            @Override
            public void onError(int code, String msg) {
                calls.add("error " + code + " " + msg);
            }
        };
    }

    @Test
    public void deliversAnAcceptedReplyOnTheMainThread() throws Exception {
        RxHelper.subscribe(Observable.just(reply(RxHelper.SUCCESS, "ok", "news")), onErrorCallback());
        await(1);
        assertEquals("success news on main true", calls.get(0));
    }

    @Test
    public void turnsRefusedRepliesAndFailuresIntoErrors() throws Exception {
        RxHelper.subscribe(Observable.just(reply(10001, "请绑定手机号", null)), onErrorCallback());
        await(1);
        // Each case waits for its own line before the next subscribe, so the lines in calls stay
        // in the order asserted below.
        RxHelper.subscribe(Observable.<Data<String>>error(new ConnectException()), onErrorCallback());
        await(2);
        // a callback that overrides only onFailure gets the same error there
        RxHelper.subscribe(Observable.<Data<String>>error(new ConnectException()).delay(1, TimeUnit.MILLISECONDS),
                new RxHelper.ApiCallback<Data<String>>() {
                    @Override
                    public void onSuccess(Data<String> data) {
                    }

                    @Override
                    public void onFailure(int code, String msg) {
                        calls.add("failure " + code);
                    }
                });
        await(3);
        assertEquals("error 10001 请绑定手机号", calls.get(0));
        // A ConnectException is expected to become ApiErrorHandler.ErrorCode.NETWORK_ERROR with
        // the fixed network-error message.
        assertEquals("error " + ApiErrorHandler.ErrorCode.NETWORK_ERROR + " 网络错误", calls.get(1));
        assertEquals("failure " + ApiErrorHandler.ErrorCode.NETWORK_ERROR, calls.get(2));
    }

    @Test
    public void givesTheAccountCentresCodeToResultCallbacks() throws Exception {
        // The ServiceException's string code and message are expected to reach onFail unchanged.
        RxHelper.subscribe(Observable.<String>error(new ServiceException("ERROR-LOGIN-1", "密码错误")),
                new RxHelper.ResultCallback<String>() {
                    @Override
                    public void onSuccess(String result) {
                    }

                    @Override
                    public void onFail(String code, String msg) {
                        calls.add(code + " " + msg);
                    }
                });
        await(1);
        assertEquals("ERROR-LOGIN-1 密码错误", calls.get(0));
    }
}
