/* Stand-in (stubs/) for the MAX SDK's reward; the ad classes read nothing from it. */
package com.applovin.mediation;

public class MaxReward {
}
