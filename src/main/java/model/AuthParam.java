package model;

/** One value of the sign-in request: email, password, lat or lng. */
public final class AuthParam {
    public final String value;

    public AuthParam(String value) {
        this.value = value;
    }
}
