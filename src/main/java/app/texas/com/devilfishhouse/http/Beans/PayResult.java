/*
 * Wraps the raw map returned by an Alipay payV2 call so callers read the status and result strings
 * through getters.
 */
package app.texas.com.devilfishhouse.http.Beans;

import java.util.Map;

/** Alipay PayTask.payV2 result map: resultStatus ("9000" = paid), result. */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so getResultStatus returns null instead of throwing.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() { return resultStatus; }
    public String getResult() { return result; }
}
