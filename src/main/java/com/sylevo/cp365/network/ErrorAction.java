/*
 * Turns stream errors into user feedback. RxJava's call(Object) casts its argument, then passes it
 * through call(Throwable) and onError to handleError, which picks a reaction by exception type.
 * Parse errors re-read the raw body for a server message, and security errors log out and return
 * to the login screen. The other known types show a fixed toast.
 */
package com.sylevo.cp365.network;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.google.gson.Gson;
import com.sylevo.cp365.CaiboApp;
import com.sylevo.cp365.caibodata.BaseData;
import com.sylevo.cp365.network.exception.ConversionThrowable;
import com.sylevo.cp365.network.exception.NetErrorThrowable;
import com.sylevo.cp365.network.exception.ParseThrowable;
import com.sylevo.cp365.network.exception.SecurityThrowable;
import com.sylevo.cp365.network.exception.ServerErrorThrowable;
import com.sylevo.cp365.service.apn.LogUtil;
import com.sylevo.cp365.ui.activity.BaseActivity;
import com.sylevo.cp365.ui.activity.LoginActivity;
import com.sylevo.cp365.ui.activity.MainActivity;
import com.sylevo.cp365.util.LogUtils;
import com.sylevo.o2o.mingyi_guahao.demander.R;

import rx.functions.Action1;

public class ErrorAction implements Action1 {

    public static final String logTag = LogUtil.makeLogTag(ErrorAction.class);
    /**
     * Used for toasts and string lookup; for a security error it must be a BaseActivity unless it
     * is a MainActivity, since it is then cast and finished.
     */
    Context context;

    public ErrorAction(Context context) {
        this.context = context;
    }

    /**
     * 错误处理
     *
     * @param throwable
     */
    public void handleError(Throwable throwable) {
        if (throwable instanceof ParseThrowable) {
            LogUtils.log(logTag, context.getString(R.string.parseerror));
            try {
                // The message is the raw body that BaseCaiboObservable failed on. If it is valid
                // JSON with a non-empty message and a code other than 0000, that message is shown.
                // Unparseable text, or a null message or code, throws and is only logged.
                BaseData information = new Gson().fromJson(throwable.getMessage(), BaseData.class);
                if (information.getMessage().length() > 0 && !information.getCode().equals("0000"))
                    Toast.makeText(context, information.getMessage(), Toast.LENGTH_LONG).show();

            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (throwable instanceof SecurityThrowable) {
            CaiboApp app = CaiboApp.getInstance();
            app.logout();
            // A MainActivity stays open after logout; any other screen starts LoginActivity and
            // closes itself.
            if (!(context instanceof MainActivity)) {
                Intent intent = new Intent(context, LoginActivity.class);
                context.startActivity(intent);
                ((BaseActivity) context).finish();
            }
            if (throwable.getMessage() != null && throwable.getMessage().length() > 0){
                Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_LONG).show();
            }
        } else if (throwable instanceof NetErrorThrowable) {
            Toast.makeText(context, context.getString(R.string.neterror), Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ServerErrorThrowable) {
            // Uses the resource-id overload of makeText, which looks the string up itself.
            Toast.makeText(context, R.string.servererror, Toast.LENGTH_SHORT).show();
        } else if (throwable instanceof ConversionThrowable) {
            Toast.makeText(context, context.getString(R.string.conversionerror), Toast.LENGTH_SHORT).show();
        } else {
            // Fallback for all other errors, including ServiceErrorThrowable and raw transport
            // errors, showing the throwable's own message.
            Toast.makeText(context, throwable.getMessage(), Toast.LENGTH_SHORT).show();
            throwable.printStackTrace();
        }
    }

    /**
     * Subclasses may override this, call(Throwable) or handleError; each default passes on to the next.
     */
    public void onError(Throwable throwable) {
        handleError(throwable);
    }

    public void call(Throwable throwable) {
        onError(throwable);
    }

    @Override
    public void call(Object o) {
        // A non-Throwable argument would fail this cast with ClassCastException.
        call((Throwable) o);
    }
}
