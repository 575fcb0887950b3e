// Stand-in for the Xiaomi ad mediation SDK's reward record (not served by any registry); the code uses it as a type.
package com.xiaomi.ad.mediation.rewardvideoad;

public class MMAdReward {
}
