// Stand-in for MagicIndicator's IPagerTitleView (not served), under the shortened names the code
// overrides: b(index, total) = onSelected, a(index, total) = onDeselected,
// a(index, total, enterPercent, leftToRight) = onEnter, b(index, total, leavePercent, leftToRight) = onLeave.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

public interface IPagerTitleView {
    void b(int index, int totalCount);

    void a(int index, int totalCount);

    void a(int index, int totalCount, float enterPercent, boolean leftToRight);

    void b(int index, int totalCount, float leavePercent, boolean leftToRight);
}
