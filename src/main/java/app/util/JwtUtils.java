/*
 * Turns a JWT's claims into a UserInfo. Each claim goes into a plain map, the map is serialized
 * with Gson, and the result is parsed back with JsonUtils.
 */
package app.util;

import com.auth0.jwt.JWT;
import com.auth0.jwt.interfaces.Claim;
import com.auth0.jwt.interfaces.DecodedJWT;
import com.cyvelor.sdk.model.UserInfo;
import com.google.gson.Gson;

import app.error.ErrorCode;

import java.text.SimpleDateFormat;
import java.util.HashMap;
import java.util.Map;

public class JwtUtils {

    private static Gson GSON = new Gson();

    public static UserInfo parseUserInfo(String jwt){
        try{
            DecodedJWT decodedJWT = JWT.decode(jwt);
            Map<String, Claim> claims = decodedJWT.getClaims();
            Map<String, Object> decodedClaims = new HashMap<>(claims.size());
            for(Map.Entry<String, Claim> e : claims.entrySet()){
                if("mobileNumber".equals(e.getKey())){
                    String mobileNumber = e.getValue().asString();
                    // Keeps the second hyphen-separated segment, so "86-123" becomes "123" and
                    // "1-2-3" becomes "2"; a value with no hyphen is kept whole.
                    String[] phoneSplits = mobileNumber.split("-");
                    if(phoneSplits.length > 1){
                        mobileNumber = phoneSplits[1];
                    }
                    decodedClaims.put(e.getKey(), mobileNumber);
                } else if("bingQWY".equals(e.getKey())){
                    // Read as a Boolean, so the JSON carries true or false rather than a string.
                    decodedClaims.put(e.getKey(), e.getValue().asBoolean());
                } else if("birthDay".equals(e.getKey())){
                    // Rendered as a yyyy-MM-dd string, while every other unlisted claim is read as
                    // a string.
                    String birthDay = new SimpleDateFormat("yyyy-MM-dd").format(e.getValue().asDate());
                    decodedClaims.put(e.getKey(), birthDay);
                }else {
                    decodedClaims.put(e.getKey(), e.getValue().asString());
                }
            }
            return JsonUtils.fromJson(GSON.toJson(decodedClaims), UserInfo.class);
        }catch (Exception e){
            // Any exception during decoding or mapping is rethrown as the JWT parse
            // ServiceException, with the original kept as its cause.
            throw ErrorCode.JWT_PARSE_EXCEPTION.toExceptionWithCause(e);
        }
    }
}
