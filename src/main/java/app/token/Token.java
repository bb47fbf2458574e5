/*
 * Plain holder for an issued credential: id, secret, scope and an expiry value, all set by the
 * constructor and read through getters, though the fields are public and writable.
 */
package app.token;

public class Token {
    public String id;
    public String secret;
    public String scope;
    public long expiresAt;

    public Token(String id, String secret, String scope, long expiresAt) {
        this.id = id;
        this.secret = secret;
        this.scope = scope;
        this.expiresAt = expiresAt;
    }

    public long getExpiresAt() {
        return expiresAt;
    }

    public String getScope() {
        return scope;
    }

    public String getSecret() {
        return secret;
    }

    public String getId() {
        return id;
    }
}
