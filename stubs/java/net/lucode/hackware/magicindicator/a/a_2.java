// Stand-in for MagicIndicator's IPagerNavigator under the shortened name the code uses (not served):
// a(int, float, int) = onPageScrolled, a(int) = onPageSelected, b(int) = onPageScrollStateChanged,
// a() = onAttachToMagicIndicator, b() = onDetachFromMagicIndicator.
package net.lucode.hackware.magicindicator.a;

public interface a_2 {
    void a(int position, float positionOffset, int positionOffsetPixels);

    void a(int position);

    void b(int state);

    void a();

    void b();
}
