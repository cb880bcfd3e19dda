// Stand-in for the payment gateway's REST API (a billing service, not rebuilt): an HTTP server on loopback,
// on the test classpath. It answers the two POSTs that Helper builds; a payment stays unpaid unless a test's
// own call marks its authority paid.
package ir.talrozo.apps.zarinpal;

import java.io.IOException;
import java.net.InetAddress;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.json.JSONException;
import org.json.JSONObject;

public class Gateway extends Dispatcher {
    private final MockWebServer server = new MockWebServer();
    /** Each authority given, with the payment request that it was given for. */
    private final Map<String, JSONObject> requests = new HashMap<>();
    /** Each authority marked paid, with its RefID. */
    private final Map<String, Long> paid = new HashMap<>();
    private long lastRefID = 1000;

    public Gateway() throws IOException {
        server.setDispatcher(this);
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    /** The base URL, in place of the gateway's. */
    public String url() {
        return server.url("/pg/").toString();
    }

    /** @return the RefID that verification of this authority gives */
    public synchronized String markPaid(String authority) {
        paid.put(authority, ++lastRefID);
        return String.valueOf(lastRefID);
    }

    public void stop() throws IOException {
        server.shutdown();
    }

    @Override
    public synchronized MockResponse dispatch(RecordedRequest request) {
        try {
            JSONObject body = new JSONObject(request.getBody().readUtf8());
            JSONObject answer = new JSONObject();
            if ("/pg/rest/WebGate/PaymentRequest.json".equals(request.getPath())) {
                String authority = UUID.randomUUID().toString();
                requests.put(authority, body);
                answer.put("Status", 100).put("Authority", authority);
            } else if ("/pg/rest/WebGate/PaymentVerification.json".equals(request.getPath())) {
                String authority = body.optString("Authority");
                JSONObject asked = requests.get(authority);
                if (asked == null || !paid.containsKey(authority)
                        || !asked.getString("MerchantID").equals(body.optString("MerchantID"))) {
                    answer.put("Status", -21);
                } else if (asked.getLong("Amount") != body.optLong("Amount")) {
                    answer.put("Status", -33);
                } else {
                    answer.put("Status", 100).put("RefID", paid.get(authority));
                }
            } else {
                return new MockResponse().setResponseCode(404);
            }
            return new MockResponse().setBody(answer.toString());
        } catch (JSONException e) {
            return new MockResponse().setResponseCode(400);
        }
    }
}
