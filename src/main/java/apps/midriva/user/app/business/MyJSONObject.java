/*
 * A JSONObject parsed from text; bad input fails in the constructor with JSONException.
 */
package apps.midriva.user.app.business;

import org.json.JSONException;
import org.json.JSONObject;

public class MyJSONObject extends JSONObject {

    public MyJSONObject(String json) throws JSONException {
        super(json);
    }
}
