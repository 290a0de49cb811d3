/*
 * States a per-player option takes, read by the listeners below.
 */
package org.github.srvenient.enums;

public enum TypeEnum {
    ACTIVATED, DISABLED, ONLY_RANGES;
}
