// Stand-in for the Huma wallet SDK (ir.huma.humawallet.lib), a billing service that is not served
// here: the members the app calls. It never takes a payment: send() always answers onPayFail.
package ir.huma.humawallet.lib;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

public class HumaWallet {
    public interface OnPayListener {
        void onPayComplete(String code);

        void onPayFail(String message);
    }

    private final Activity activity;
    private String paymentToken;
    private OnPayListener listener;

    public HumaWallet(Activity activity) {
        this.activity = activity;
    }

    public HumaWallet setPaymentToken(String paymentToken) {
        this.paymentToken = paymentToken;
        return this;
    }

    public HumaWallet setOnPayListener(OnPayListener listener) {
        this.listener = listener;
        return this;
    }

    public void send() {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (listener != null) listener.onPayFail("unpaid: the wallet took no payment for " + paymentToken);
        });
    }
}
