package com.code.bibleproject.audio;

/**
 * Why an audio list was rejected: unreadable, a type without a URL list, or a type whose URL
 * count is not ModelAudio.AUDIO_COUNT.
 */
public enum AudioErrorCode {
    InvalidFormat,
    UnMatchAudioType,
    ErrorAudioCount
}
