// Stand-in for the AppLovin MAX interface MaxError; noFill is the error a failed stand-in load
// reports.
package com.applovin.mediation;

public interface MaxError {
    int getCode();

    String getMessage();

    static MaxError noFill() {
        return new MaxError() {
            public int getCode() {
                return 204;
            }

            public String getMessage() {
                return "No Fill";
            }
        };
    }
}
