/*
 * Holds a server reply decoded from JSON by Gson. Code, msg and data come from the body, and the
 * HTTP status is set afterwards.
 */
package app.dortaza.utils;

import com.google.gson.Gson;

import java.io.BufferedReader;
import java.util.Map;

public class Response {
    public int code;
    public Map<String, Object> data;
    public int HttpStatus;
    public String msg;

    public static Response parse(int status, BufferedReader rd) {
        Response resp = new Gson().fromJson(rd, Response.class);
        resp.HttpStatus = status;
        return resp;
    }
}
