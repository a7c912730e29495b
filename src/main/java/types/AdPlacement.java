package types;

// Where a full-screen ad opportunity comes from (the coin/ad hooks of CoinManager).
public enum AdPlacement {
    AgreeBtn,
    Splash,
    Setting,
    Application
}
