package apps.midriva.user.app.network;

/**
 * The answer to an {@link HttpRequestItem}: its body, its HTTP code (-1 when no answer came), and
 * the request's URL and endpoint exactly as the caller built them.
 */
public class HttpResponseItem {

    private final String httpRequestUrl;
    private final String httpRequestEndPoint;
    private final int responseCode;
    private final String response;

    public HttpResponseItem(HttpRequestItem requestItem, int responseCode, String response) {
        this.httpRequestUrl = requestItem.getHttpRequestUrl();
        this.httpRequestEndPoint = requestItem.getHttpRequestEndPoint();
        this.responseCode = responseCode;
        this.response = response;
    }

    public String getHttpRequestUrl() {
        return httpRequestUrl;
    }

    public String getHttpRequestEndPoint() {
        return httpRequestEndPoint;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public String getResponse() {
        return response;
    }
}
