package language;

// The content languages the app ships.
public enum LanguageCode {
    EN,
    ES,
    FR,
    PT
}
