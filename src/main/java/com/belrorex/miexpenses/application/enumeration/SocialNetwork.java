/*
 * Account providers; FACEBOOK and VK are marked deprecated, so code that uses them gets compiler
 * warnings.
 */
package com.belrorex.miexpenses.application.enumeration;

public enum SocialNetwork {
    EMAIL,
    GOOGLE,
    @Deprecated FACEBOOK,
    TWEETER,
    @Deprecated VK
}
