/*
 * Volley string request that sends the user agent saved in AdStatePrefs as its User-Agent header.
 * It decodes the response body into a String and turns off caching for large bodies.
 */
package com.dorlelor.adsdk.e;

import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.android.volley.toolbox.HttpHeaderParser;
import com.android.volley.toolbox.StringRequest;
import com.dorlelor.adsdk.a.AdStatePrefs;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public class UserAgentStringRequest extends StringRequest {
    private Context context;
    public UserAgentStringRequest(Context context, int method, String url, Response.Listener<String> listener, Response.ErrorListener errorListener) {
        super(method, url, listener, errorListener);
        this.context = context;
    }

    @Override
    protected Response<String> parseNetworkResponse(NetworkResponse networkResponse) {
        byte[] data = networkResponse.data;
        // Example: a 12000-byte body is still delivered, but with caching turned off.
        if(data.length > 10000){
            setShouldCache(false);
        }
        // new String(data) uses the platform default charset and ignores any charset given in the
        // response headers.
        return Response.success(new String(data), HttpHeaderParser.parseCacheHeaders(networkResponse));
    }
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        Map<String, String> headers = super.getHeaders();

        // The base headers may be the shared empty map, which cannot be modified, so a new HashMap
        // replaces it before anything is added.
        if (headers == null
                || headers.equals(Collections.emptyMap())) {
            headers = new HashMap<String, String>();
        }
        // When no agent was stored, the header is sent with an empty value.
        headers.put("User-Agent", AdStatePrefs.getUserAgent(context));
        return headers;
    }
}
