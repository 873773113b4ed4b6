/*
 * Draws a lesson panel on a view: a bordered frame, a coordinate plane with ticks and labels, a
 * moving parabola y=x^2, a fixed parabola y=(x+7)^2-9 and explanatory text. Each touch advances a
 * three-state cycle held in flag. onDraw reads that state: in state 1 it shifts the moving curve's
 * offsets by 0.1 and calls invalidate to request the next frame, so repeated redraws drive the
 * animation. The offsets persist between draws. Stopping (state 2) freezes the curve where it is,
 * and state 0 returns it to the origin.
 */
package jp.raltarex.wuena.mytwokansu1eng;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class MyTwokansu1Eng extends View {
    /**
     * Scratch values reused by both curve loops in onDraw: x and y are graph units, px and py are
     * panel pixels, and oldpx/oldpy hold the previous sample so consecutive samples can be joined
     * by a line.
     */
    double x, y;
    int px, py;
    int oldpx, oldpy;
    int pointIndex;
    /**
     * Cycles through 0, 1 and 2 via onTouchEvent; the branches at the end of onDraw give each
     * value its effect.
     */
    int flag = 0;
    /**
     * Horizontal and vertical shift of the moving parabola in graph units; animation only
     * decreases them, and state 0 resets them to zero.
     */
    double offsetX = 0;
    double offsetY = 0;

    public MyTwokansu1Eng(Context context){
        super(context);
    }

    public MyTwokansu1Eng(Context context, AttributeSet attrs){
        super(context, attrs);
    }

    public MyTwokansu1Eng(Context context, AttributeSet attrs, int defStyle){
        super(context, attrs, defStyle);
    }

    /**
     * All drawing uses a 720 by 1200 layout whose top-left corner is getWidth()/2-360,
     * getHeight()/2-600, so the panel stays centred whatever the view size; every coordinate below
     * is that corner plus a layout offset.
     */
    protected void onDraw(Canvas canvas){
        super.onDraw(canvas);
        canvas.drawColor(Color.WHITE);

        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        paint.setAlpha(50);
        // Translucent blue background of the panel; alpha 50 out of 255 keeps it pale.
        canvas.drawRect(getWidth()/2-360+20,getHeight()/2-600+10,getWidth()/2-360+20+680,getHeight()/2-600+10+1180,paint);
        paint.setAlpha(10000);
        paint.setColor(Color.BLUE);
        // setColor replaces the alpha as well, so the border is opaque; drawing each edge twice,
        // inset by k = 0 and 1, gives a two-pixel frame.
        for(int k = 0; k < 2; k++) {
            canvas.drawLine(getWidth() / 2 - 360 + 20 + k, getHeight() / 2 - 600 + 10 + k, getWidth() / 2 - 360 + 20 + k, getHeight() / 2 - 600 + 10 + 1180 - k, paint);
            canvas.drawLine(getWidth() / 2 - 360 + 20 + k, getHeight() / 2 - 600 + 10 + 1180 - k, getWidth() / 2 - 360 + 20 + 680 - k, getHeight() / 2 - 600 + 10 + 1180 - k, paint);
            canvas.drawLine(getWidth() / 2 - 360 + 20 + 680 - k, getHeight() / 2 - 600 + 10 + 1180 - k, getWidth() / 2 - 360 + 20 + 680 - k, getHeight() / 2 - 600 + 10 + k, paint);
            canvas.drawLine(getWidth() / 2 - 360 + 20 + 680 - k, getHeight() / 2 - 600 + 10 + k, getWidth() / 2 - 360 + 20 + k, getHeight() / 2 - 600 + 10 + k, paint);
        }

        paint.setColor(Color.BLACK);
        canvas.drawRect(getWidth()/2-360+20+50,getHeight()/2-600+10+90,getWidth()/2-360+20+630,getHeight()/2-600+10+670,paint);

        paint.setColor(Color.WHITE);
        // The white fill, inset by one pixel inside the black one, leaves a one-pixel black
        // outline around the 580-pixel-square plot area.
        canvas.drawRect(getWidth()/2-360+20+50+1,getHeight()/2-600+10+90+1,getWidth()/2-360+20+630-1,getHeight()/2-600+10+670-1,paint);

        paint.setColor(Color.BLACK);
        // The x axis sits at layout y 390 and the y axis at layout x 360; each axis ends with two
        // 5-pixel strokes forming an arrowhead.
        canvas.drawLine(getWidth()/2-360+20+60,getHeight()/2-600+10+380,
                getWidth()/2-360+20+620,getHeight()/2-600+10+380,paint);
        canvas.drawLine(getWidth()/2-360+20+620,getHeight()/2-600+10+380,
                getWidth()/2-360+20+620-5,getHeight()/2-600+10+380-5,paint);
        canvas.drawLine(getWidth()/2-360+20+620,getHeight()/2-600+10+380,
                getWidth()/2-360+20+620 - 5,getHeight()/2-600+10+380+5,paint);

        canvas.drawLine(getWidth()/2-360+20+340,getHeight()/2-600+10+100,
                getWidth()/2-360+20+340,getHeight()/2-600+10+660,paint);
        canvas.drawLine(getWidth()/2-360+20+340,getHeight()/2-600+10+100,
                getWidth()/2-360+20+340+5,getHeight()/2-600+10+100+5,paint);
        canvas.drawLine(getWidth()/2-360+20+340,getHeight()/2-600+10+100,
                getWidth()/2-360+20+340-5,getHeight()/2-600+10+100+5,paint);

        // Ticks every 20 pixels mark one graph unit, matching the scale of 20 pixels per unit used
        // for the curves.
        for(int q = 80; q < 620; q += 20) {
            canvas.drawLine(getWidth()/2-360+20+q,getHeight()/2-600+10+380-3,
                    getWidth()/2-360+20+q,getHeight()/2-600+10+380+3,paint);
        }
        for(int q = 120; q < 660; q += 20) {
            canvas.drawLine(getWidth()/2-360+20+340-3,getHeight()/2-600+10+q,
                    getWidth()/2-360+20+340+3,getHeight()/2-600+10+q,paint);
        }

        paint.setTextSize(23f);
        // Axis numbers sit every 100 pixels, which is every 5 units, nudged left a few pixels to
        // sit roughly centred on their ticks.
        canvas.drawText("5",getWidth()/2-360+20+440-3,getHeight()/2-600+10+390+5+10,paint);
        canvas.drawText("10",getWidth()/2-360+20+540-6,getHeight()/2-600+10+390+5+10,paint);
        canvas.drawText("ｘ",getWidth()/2-360+20+610-10,getHeight()/2-600+10+390+5+10,paint);

        canvas.drawText("O",getWidth()/2-360+20+330-3,getHeight()/2-600+10+390+5+10,paint);
        canvas.drawText("-5",getWidth()/2-360+20+240-3,getHeight()/2-600+10+390+5+10,paint);
        canvas.drawText("-10",getWidth()/2-360+20+140-6,getHeight()/2-600+10+390+5+10,paint);

        canvas.drawText("5",getWidth()/2-360+220+5+120-10,getHeight()/2-600+290+5,paint);
        canvas.drawText("10",getWidth()/2-360+220+120-10,getHeight()/2-600+190+5,paint);
        canvas.drawText("ｙ",getWidth()/2-360+220+120-10,getHeight()/2-600+130,paint);
        canvas.drawText("-5",getWidth()/2-360+220+120-10,getHeight()/2-600+490+5,paint);
        canvas.drawText("-10",getWidth()/2-360+220-5+120-10,getHeight()/2-600+590+5,paint);

        paint.setTextSize(25f);
        paint.setColor(Color.BLUE);
        canvas.drawText("ｙ＝ｘ　",getWidth()/2-360+300-20+120+50-10,getHeight()/2-600+120+50,paint);
        // The smaller raised "2" drawn after the text acts as the exponent.
        canvas.drawText("2",getWidth()/2-360+315-3+1+120+50+35-10,getHeight()/2-600+120-5+50-10,paint);
        pointIndex = 0;
        x = -3.6 + offsetX;
        // Samples x in steps of 0.1 across a window that follows offsetX, so the plotted span
        // keeps the same width as the curve shifts. The first sample only draws a zero-length
        // line, and each later one joins the previous point.
        while(x <= 3.7 + offsetX) {
            y = (x - offsetX) * (x - offsetX) + offsetY;
            // Maps graph units to layout pixels: x=0 goes to 360 and y=0 to 390, with y flipped.
            // For example, the unshifted curve at x=-3.6 gives y=12.96, px=288 and
            // py=(int)130.8=130, just inside the plot's top edge at 100.
            px = (int)(x * 20 + 360);
            py = (int)(380 + 10 - y * 20);

            if(pointIndex == 0)
                canvas.drawLine(getWidth()/2-360 +px,getHeight()/2-600+py,getWidth()/2-360+px,getHeight()/2-600+py,paint);
            else
                canvas.drawLine(getWidth()/2-360+oldpx,getHeight()/2-600+oldpy,getWidth()/2-360+px,getHeight()/2-600+py,paint);
            oldpx = px;
            oldpy = py;
            pointIndex++;
            x += 0.1;
        }


        canvas.drawText("ｙ＝(ｘ+7)　－９",getWidth()/2-360+100,getHeight()/2-600+600+20,paint);
        canvas.drawText("2",getWidth()/2-360+160+60,getHeight()/2-600+600-5+20-10,paint);
        pointIndex = 0;
        // Fixed curve with vertex (-7,-9), which lands at px=220, py=570; the range -10.6 to -3.3
        // is the moving curve's window shifted by -7.
        x = -10.6;
        while(x <= -3.3) {
            y = (x + 7) * (x + 7) - 9;
            px = (int)(x * 20 + 360);
            py = (int)(380 + 10 - y * 20);

            if(pointIndex == 0) {
                paint.setTextSize(25f);
                paint.setColor(Color.BLUE);
                canvas.drawLine(getWidth()/2-360 +px,getHeight()/2-600+py,getWidth()/2-360+px,getHeight()/2-600+py,paint);
            }
            else
                canvas.drawLine(getWidth()/2-360+oldpx,getHeight()/2-600+oldpy,getWidth()/2-360+px,getHeight()/2-600+py,paint);
            oldpx = px;
            oldpy = py;
            pointIndex++;
            x += 0.1;
        }

        paint.setColor(Color.BLUE);
        paint.setTextSize(30f);
        canvas.drawText("",getWidth()/2-360+60,getHeight()/2-600+50+15,paint);
        canvas.drawText("【Parallel Translation",getWidth()/2-360+10+50+50-20,getHeight()/2-600+50+5,paint);
        canvas.drawText("of Graph of Quadratic Function】",getWidth()/2-360+10+100+50+20+20,getHeight()/2-600+50+35,paint);

        paint.setColor(Color.BLACK);

        paint.setTextSize(30f);
        canvas.drawText("■Let's observe that the graph of y=(x+7)^2 -9",getWidth()/2-360+50,getHeight()/2-600+740+20,paint);
        canvas.drawText("　is a translation of the graph of y=x^2  by -7",getWidth()/2-360+50,getHeight()/2-600+770+20,paint);
        canvas.drawText("　in the x-axis direction and -9 in the y-axis",getWidth()/2-360+50,getHeight()/2-600+800+20,paint);
        canvas.drawText("　direction.",getWidth()/2-360+50,getHeight()/2-600+830+20,paint);

        paint.setColor(Color.BLACK);
        paint.setTextSize(30f);
        canvas.drawText("Touch the screen to move the graph of y=x^2.",getWidth()/2-360+50,getHeight()/2-600+950,paint);
        canvas.drawText("Touch the screen again to stop the graph.",getWidth()/2-360+50,getHeight()/2-600+950+40,paint);
        canvas.drawText("If you touch it further,it will be initialized.",getWidth()/2-360+50,getHeight()/2-600+950+40+40,paint);
        canvas.drawText("When the screen goes dark,touch the title bar !",getWidth()/2-360+50,getHeight()/2-600+950+40+40+40,paint);

        paint.setColor(Color.BLUE);
        paint.setTextSize(30f);
        canvas.drawText("Copyright(C) Taro 2021.9.19",getWidth()/2-360+150+15,getHeight()/2-600+1130,paint);

        // flag: 0 = reset, 1 = moving, 2 = stopped
        if(flag ==1) {
            // First slides the curve left until offsetX passes about -7, then slides it down until
            // offsetY passes about -9, so it ends over the fixed curve. The repeated 0.1 steps
            // accumulate floating-point error, so the stop points are approximate.
            if (offsetX >= -6.9)
                offsetX -= 0.1;
            else {
                if (offsetY >= -8.9)
                    offsetY -= 0.1;

            }
            // Requesting another draw from inside onDraw keeps frames coming while in this state;
            // state 2 issues no invalidate, so redrawing stops after the touch's own redraw.
            invalidate();
        }
        else if(flag == 2){
            // stopped: keep the current offsets
        }
        else if(flag == 0){
            // Returns the moving curve to y=x^2; the invalidate redraws it at the origin.
            offsetX = 0;
            offsetY = 0;
            invalidate();
        }
    }

    public boolean onTouchEvent(MotionEvent e){

        // Each delivered event moves 0 to 1, 1 to 2, and 2 back to 0.
        flag ++;
        flag %= 3;

        invalidate();

        // Returning false declines the gesture, so after ACTION_DOWN the view receives no move or
        // up events for it, and one touch advances the flag only once.
        return false;
    }
}
