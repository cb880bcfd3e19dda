package ir.talrozo.apps.zarinpal;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;

import ir.talrozo.apps.zarinpal.enums.ZarinPalError;
import ir.talrozo.apps.zarinpal.listeners.OnPaymentListener;
import ir.talrozo.apps.zarinpal.models.Payment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Request;
import okhttp3.Response;

/**
 * All state is static, so only one payment runs at a time. A new pay() call replaces the payment
 * and listener that pending callbacks use.
 */
public abstract class ZarinPal {


    static Payment payment;
    static OnPaymentListener onPaymentListener = null;
    static Handler mHandler = new Handler(Looper.getMainLooper());
    /**
     * Starts payment procedure.
     *
     * @param activity          The activity that starts the procedure.
     * @param payment           The payment object that holds data for payment.
     * @param onPaymentListener OnPayment listener object.
     */
    public static void pay(@NonNull Activity activity, @NonNull Payment payment, @NonNull OnPaymentListener onPaymentListener) {
        // These fields are stored before validation, so even a rejected call replaces the previous
        // payment and listener. @NonNull is not enforced at runtime, hence the null check below.
        ZarinPal.payment = payment;
        ZarinPal.onPaymentListener = onPaymentListener;

        if (payment == null || Helper.isDataFaulty(payment)) {
            Helper.setError(ZarinPalError.NOT_ENOUGH_DATA);
            return;
        }

        sendAuthorityCodeRequest(activity);
    }

    /**
     * Makes the first request in payment procedure to get an authority code.
     *
     * @param activity the activity that opens the payment page
     */
    private static void sendAuthorityCodeRequest(final Activity activity) {
        Request request = Helper.buildPaymentRequest();

        // enqueue returns at once, and OkHttp runs the callbacks on a background thread.
        Helper.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Helper.setError(ZarinPalError.UNKNOWN);
            }

            @Override
            public void onResponse(Call call, final Response response) throws IOException {
                sendPaymentRequest(activity, response);
            }
        });
    }

    /**
     * Sends the verification request for the current payment.
     */
    static void sendVerificationRequest() {
        Request request = Helper.buildVerificationRequest();

        Helper.getHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                Helper.setError(ZarinPalError.UNKNOWN);
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                processVerificationRespond(response);
            }
        });
    }

    /**
     * Reads the authority code from the response and opens the payment page.
     *
     * @param activity the activity that opens the payment page
     * @param response response from the authority code request
     */
    private static void sendPaymentRequest(final Activity activity, final Response response) {
        if (response.isSuccessful()) {
            // The body read, the activity start and the listener call are posted so they run on
            // the main thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String responseString = response.body().string();
                        String authority = Helper.getAuthority(responseString);
                        // The authority is stored on the shared payment before PaymentActivity
                        // starts.
                        payment.setAuthority(authority);

                        activity.startActivity(new Intent(activity, PaymentActivity.class));
                    } catch (Exception e) {
                        e.printStackTrace();
                        Helper.setError(ZarinPalError.UNKNOWN);
                    }
                }
            });
        } else {
            // A non-success HTTP status is reported as UNKNOWN without reading the body.
            Helper.setError(ZarinPalError.UNKNOWN);
        }
    }

    /**
     * Process server responses that has data from verification request.
     *
     * @param response from verification request
     */
    private static void processVerificationRespond(final Response response) {
        if (response.isSuccessful()) {
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    try {
                        String responseString = response.body().string();
                        String RefID = Helper.getRefID(responseString);

                        // An empty RefID is treated as an invalid payment. Only a non-empty RefID
                        // reaches onSuccess.
                        if (RefID.equals("")) {
                            Helper.setError(ZarinPalError.INVALID_PAYMENT);
                        } else {
                            onPaymentListener.onSuccess(RefID);
                        }

                    } catch (IOException e) {
                        e.printStackTrace();
                        Helper.setError(ZarinPalError.UNKNOWN);
                    }
                }
            });
        } else {
            Helper.setError(ZarinPalError.UNKNOWN);
        }

    }
}
