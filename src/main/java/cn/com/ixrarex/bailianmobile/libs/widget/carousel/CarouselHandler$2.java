package cn.com.ixrarex.bailianmobile.libs.widget.carousel;

class CarouselHandler$2 implements Runnable {
    CarouselHandler handler;

    @Override
    public void run() {
        // The code must match the return-to-start case in CarouselHandler.
        handler.obtainMessage(-900003).sendToTarget();
    }
}
