/*
 * Checks how server text becomes a bean or a typed Throwable. read passes the text through
 * BaseCaiboObservable for LoginData and stores whatever reaches the subscriber, value or error.
 * The first test maps several response codes, and text that cannot be parsed, to their outcomes.
 * The second checks that CaiboConverter returns UTF-8 bodies as TypedString and throws
 * ConversionException on bad JSON for a bean type.
 */
package com.sylevo.cp365.network;

import com.sylevo.cp365.AppTest;
import com.sylevo.cp365.caibodata.LoginData;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServiceErrorThrowable;
import com.sylevo.cp365.network.exception.ThirdLoginErrorThrowable;

import org.junit.Test;

import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicReference;

import retrofit.converter.ConversionException;
import retrofit.mime.TypedByteArray;
import retrofit.mime.TypedString;
import rx.Observable;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

public class CaiboConverterTest extends AppTest {

    /** What BaseCaiboObservable makes of the server's text: the bean or the Throwable. */
    private static Object read(String text) throws Exception {
        // Both the value handler and the error handler store into this, so either kind of outcome
        // is read from one place.
        AtomicReference<Object> out = new AtomicReference<>();
        Observable.create(new BaseCaiboObservable<LoginData>(Observable.just(new TypedString(text)), LoginData.class))
                .subscribe(out::set, out::set);
        // The outcome may be posted to the main looper, so the looper runs until something
        // arrives.
        waitFor(() -> out.get() != null);
        return out.get();
    }

    @Test
    public void theCodeDecidesBetweenTheBeanAndEachThrowable() throws Exception {
        // Code 0000 yields the bean. The checks below expect the token trimmed and the empty
        // sessionId read as null.
        LoginData ok = (LoginData) read("{\"code\":\"0000\",\"message\":\"成功\",\"sessionId\":\"\",\"token\":\" t1 \",\"user\":{\"userId\":\"1001\"}}");
        assertEquals("1001", ok.getUser().getUserId());
        assertEquals("t1", ok.getToken());
        assertNull(ok.getSessionId());

        // 0100 becomes a SecurityThrowable that carries the server's message.
        Object expired = read("{\"code\":\"0100\",\"message\":\"请重新登录\"}");
        assertTrue(expired instanceof SecurityThrowable);
        assertEquals("请重新登录", ((Throwable) expired).getMessage());

        // For 0205 the Throwable's message is the whole response text, not only the message field,
        // so fields such as thirdLoginId stay readable.
        String unbound = "{\"code\":\"0205\",\"message\":\"请绑定手机号\",\"thirdLoginId\":\"x\"}";
        Object third = read(unbound);
        assertTrue(third instanceof ThirdLoginErrorThrowable);
        assertEquals(unbound, ((Throwable) third).getMessage());

        // 0502 becomes a ServiceErrorThrowable with the server's message.
        Object refused = read("{\"code\":\"0502\",\"message\":\"余额不足，请先充值\"}");
        assertTrue(refused instanceof ServiceErrorThrowable);
        assertEquals("余额不足，请先充值", ((Throwable) refused).getMessage());

        // Non-JSON text and JSON without a code both end in ParseThrowable.
        assertTrue(read("<html>502</html>") instanceof ParseThrowable);
        assertTrue(read("{\"message\":\"no code\"}") instanceof ParseThrowable);
    }

    @Test
    public void theConverterReadsUtf8TextAndRejectsBadJsonForBeans() throws Exception {
        CaiboConverter converter = new CaiboConverter();
        byte[] body = "{\"code\":\"0000\",\"message\":\"成功\"}".getBytes(StandardCharsets.UTF_8);
        // Asking for TypedString returns the raw body, which must round-trip as UTF-8, Chinese
        // message included.
        TypedString text = (TypedString) converter.fromBody(new TypedByteArray("application/json", body), TypedString.class);
        assertEquals(new String(body, StandardCharsets.UTF_8), new String(text.getBytes(), StandardCharsets.UTF_8));
        try {
            // Malformed JSON for a bean type must throw ConversionException. Reaching fail means
            // it did not.
            converter.fromBody(new TypedByteArray("application/json", "{bad".getBytes(StandardCharsets.UTF_8)), LoginData.class);
            fail();
        } catch (ConversionException expected) {
        }
    }
}
