package reports;

/**
 * Stand-in for the Facebook SDK's instrument report types; it only lets the SDK's crash-shield
 * code copied into app/shield/CrashShield.kt compile.
 */
public enum ReportType {
    CrashShield
}
