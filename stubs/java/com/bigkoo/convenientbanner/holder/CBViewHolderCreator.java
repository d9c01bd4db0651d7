// Stand-in for ConvenientBanner's CBViewHolderCreator (not served): makes a Holder per page.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
