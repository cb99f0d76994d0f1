// Stand-in for the unified pay plug-in (com.chinaums.pppay.unify), a billing service that can't be had here.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
