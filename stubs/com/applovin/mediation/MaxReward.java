// Stand-in for the AppLovin MAX interface MaxReward.
package com.applovin.mediation;

public interface MaxReward {
    String getLabel();

    int getAmount();

    /**
     * The fixed reward the stub grants; MAX has no such factory.
     */
    static MaxReward standIn() {
        return new MaxReward() {
            public String getLabel() {
                return "reward";
            }

            public int getAmount() {
                return 1;
            }
        };
    }
}
