// Stand-in for the Airship SDK (not served by any registry): AuthToken, built by the first commit's
// a_2.kt from (expiry time, channel id, token).
package com.urbanairship.http;

public class AuthToken {
    private final long expirationTimeMillis;
    private final String identifier;
    private final String token;

    public AuthToken(long expirationTimeMillis, String identifier, String token) {
        this.expirationTimeMillis = expirationTimeMillis;
        this.identifier = identifier;
        this.token = token;
    }

    @Override
    public String toString() {
        return "AuthToken{identifier='" + identifier + "', expiration=" + expirationTimeMillis + "}";
    }
}
