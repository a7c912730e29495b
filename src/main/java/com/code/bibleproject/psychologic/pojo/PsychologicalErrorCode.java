/*
 * Two error kinds: an invalid format and a zero length.
 */
package com.code.bibleproject.psychologic.pojo;

public enum PsychologicalErrorCode {
    InvalidFormat,
    ZeroLength
}
