package cn.com.ixrarex.bailianmobile.libs.widget.carousel;

class CarouselHandler$1 implements Runnable {
    CarouselHandler handler;

    @Override
    public void run() {
        // The code must match the scroll-to-next case in CarouselHandler.
        handler.obtainMessage(-900002).sendToTarget();
    }
}
