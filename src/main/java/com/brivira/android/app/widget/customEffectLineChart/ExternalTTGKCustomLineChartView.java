/*
 * A custom View that plots one frequency-response curve on a log-frequency axis from 20 Hz to 20
 * kHz and a fixed decibel axis from -16 to +6 dB. init turns layout attributes into Paint objects.
 * Each onDraw draws the axes with dB ticks and a dashed 0 dB line, then the vertical frequency
 * grid, then the curve last so it sits on top. Callers hand frequency and decibel arrays to
 * updateWithCombinedCurve, which copies them and asks for a redraw. The plot area is inset by
 * marginLeft on both sides and by 50 px at top and bottom.
 */
package com.brivira.android.app.widget.customEffectLineChart;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import com.blankj.utilcode.util.ColorUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.brivira.android.R;

public class ExternalTTGKCustomLineChartView extends View {
    private Paint axisPaint;
    private Paint horizontalLinePaint;
    private Paint verticalLinePaint;
    private Paint textPaint; // 文字绘画对象
    private float marginLeft;

    private Paint combinedCurvePaint;
    private Paint zeroLinePaint; // 0dB虚线画笔
    private Paint oneLinePaint;

    /**
     * These are parallel arrays, either both null or of equal length of at least 2, and index i
     * pairs a frequency in Hz with its level in dB.
     */
    private float[] combinedFrequencies; // 频率点
    private float[] combinedAmplitudes; // 分贝值

    public ExternalTTGKCustomLineChartView(Context context) {
        super(context);
        init(null);
    }

    public ExternalTTGKCustomLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public ExternalTTGKCustomLineChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Reads colors from the TTGKCustomLineChartView styleable and falls back to resource colors
     * when an attribute is absent. The one-argument constructor passes null attrs, so every
     * default applies there. Every Paint that onDraw uses is created here.
     */
    private void init(AttributeSet attrs) {
        @SuppressLint("CustomViewStyleable")
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.TTGKCustomLineChartView);
        int axisColor = typedArray.getColor(R.styleable.TTGKCustomLineChartView_axisColor,
                ColorUtils.getColor(R.color.black_15a));
        int textColor = typedArray.getColor(R.styleable.TTGKCustomLineChartView_textColor,
                ColorUtils.getColor(R.color.black_50a));
        int combinedCurveColor = typedArray.getColor(R.styleable.TTGKCustomLineChartView_combinedCurveColor,
                ColorUtils.getColor(R.color.purple_B21DB3));
        int gridLineColor = typedArray.getColor(R.styleable.TTGKCustomLineChartView_gridLineColor,
                ColorUtils.getColor(R.color.black_30a));
        int zeroLineColor = typedArray.getColor(R.styleable.TTGKCustomLineChartView_zeroLineColor,
                ColorUtils.getColor(R.color.black_30a));
        int oneLineColor = typedArray.getColor(R.styleable.TTGKCustomLineChartView_oneLineColor,
                ColorUtils.getColor(R.color.red_FF0000));
        // The TypedArray is released once all values are read and must not be used after this.
        typedArray.recycle();

        axisPaint = new Paint();
        axisPaint.setColor(axisColor);
        axisPaint.setStrokeWidth(2);

        textPaint = new Paint(); // 初始化文字画笔
        textPaint.setColor(textColor);
        textPaint.setTextSize(SizeUtils.sp2px(5));

        combinedCurvePaint = new Paint();
        combinedCurvePaint.setStrokeWidth(SizeUtils.dp2px(2));
        combinedCurvePaint.setStyle(Paint.Style.STROKE);

        horizontalLinePaint = new Paint();
        horizontalLinePaint.setColor(gridLineColor);
        horizontalLinePaint.setStrokeWidth(1);
        horizontalLinePaint.setStyle(Paint.Style.STROKE);
        horizontalLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0)); // 设置虚线效果

        verticalLinePaint = new Paint();
        verticalLinePaint.setColor(axisColor);
        verticalLinePaint.setStrokeWidth(1);
        verticalLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0)); // 设置虚线效果

        zeroLinePaint = new Paint();
        zeroLinePaint.setColor(axisColor);
        zeroLinePaint.setStrokeWidth(1);
        zeroLinePaint.setStyle(Paint.Style.STROKE);
        zeroLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        oneLinePaint = new Paint();
        oneLinePaint.setColor(oneLineColor);
        oneLinePaint.setStrokeWidth(3);
        oneLinePaint.setStyle(Paint.Style.STROKE);
        oneLinePaint.setPathEffect(new DashPathEffect(new float[]{10, 10}, 0));

        // The same margin is used on the right as well, so the plot width is width - 100.
        marginLeft =50;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        drawAxes(canvas);
        drawGridLines(canvas);
        drawCombinedCurve(canvas); // 绘制合成曲线
    }

    private void drawAxes(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // 绘制x轴
        canvas.drawLine(marginLeft, height - 50, width - marginLeft, height - 50, axisPaint); // x轴
        canvas.drawLine(marginLeft, 50, marginLeft, height - 50, axisPaint); // y轴

        // There are twelve ticks from -16 to +6 dB in 2 dB steps, and the 22 dB span maps linearly
        // onto the height between y = 50 and height - 50. With height 600, 0 dB gives 550 - 16 *
        // 500 / 22 ≈ 186.4, -16 gives 550 and +6 gives 50.
        for (int i = -16; i <= 6; i += 2) {
            float y = height - 50 - (i + 16) * (height - 100) / (float) (6 + 16);
            canvas.drawLine(marginLeft - 10, y, marginLeft, y, axisPaint); // 绘制刻度

            // 绘制刻度值
            String label = String.valueOf(i);
            float labelWidth = textPaint.measureText(label);
            // Labels end 15 px left of the axis, and y + 5 puts the baseline 5 px below the tick;
            // negative values carry their own minus sign and positive values get no plus.
            canvas.drawText(label, marginLeft - 15 - labelWidth, y + 5, textPaint); // 绘制文字

            if (i == 0) {
                Path zeroLinePath = new Path();
                zeroLinePath.moveTo(marginLeft, y);
                zeroLinePath.lineTo(width - marginLeft, y);
                canvas.drawPath(zeroLinePath, zeroLinePaint);
            }
        }
    }

    private void drawGridLines(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // 横坐标的10个频率点
        float[] frequencyValues = {20, 50, 100, 200, 500, 1000, 2000, 5000, 10000, 20000}; // 实际频率值
        for (int i = 0; i < frequencyValues.length; i++) {
            // For example 1 kHz gives log10(50) / 3 ≈ 0.566, which with width 1000 lands at 50 +
            // 0.566 * 900 ≈ 559.7.
            double frequencyPosition = Math.log10(frequencyValues[i] / 20) / Math.log10(1000); // 20Hz到20kHz共三个十倍频程，按对数映射
            float x = marginLeft + (float) (frequencyPosition * (width - marginLeft * 2));
            canvas.drawLine(x, 50, x, height - 50, verticalLinePaint); // 绘制竖线
        }
    }

    private void drawCombinedCurve(Canvas canvas) {
        // Until valid data has been set, only the axes and the grid are shown.
        if (combinedFrequencies == null || combinedAmplitudes == null) {
            return;
        }

        // 确保有足够的数据点
        if (combinedFrequencies.length < 2 || combinedAmplitudes.length < 2) {
            return;
        }

        int width = getWidth();
        int height = getHeight();

        // 将频率和分贝值转换为x和y坐标
        float[] xPoints = new float[combinedFrequencies.length];
        float[] yPoints = new float[combinedAmplitudes.length];

        for (int i = 0; i < combinedFrequencies.length; i++) {
            // These use the same log and linear mappings as the grid and ticks, so the curve lines
            // up with them. Points outside 20 Hz to 20 kHz or -16 to +6 dB fall outside the plot
            // area.
            double frequencyPosition = Math.log10(combinedFrequencies[i] / 20) / Math.log10(1000);
            xPoints[i] = marginLeft + (float) (frequencyPosition * (width - marginLeft * 2));
            yPoints[i] = height - 50 - (combinedAmplitudes[i] + 16) * (height - 100) / (float) (6 + 16);
        }

        // 启用裁剪区域，防止曲线绘制到绘图区域之外
        float leftBoundary = marginLeft;
        // save() pairs with the restore() after drawing, so the clip does not carry into other
        // drawing on this canvas.
        canvas.save();
        canvas.clipRect(leftBoundary, 50, width - marginLeft, height - 50);

        // 创建Path对象来绘制曲线
        Path curvePath = new Path();
        curvePath.moveTo(xPoints[0], yPoints[0]);

        // 使用线性连接各点
        for (int i = 1; i < xPoints.length; i++) {
            curvePath.lineTo(xPoints[i], yPoints[i]);
        }

        // 设置渐变效果
        float startX = xPoints[0], startY = yPoints[0];
        // The gradient runs from the first point to the last, so the colour changes along the
        // straight line joining the curve's ends, not along the curve itself.
        float endX = xPoints[xPoints.length - 1], endY = yPoints[xPoints.length - 1];

        // 起点和终点相同时稍微偏移终点，仍重合则不绘制
        if (startX == endX && startY == endY) {
            endX = startX + 0.01f;
        }
        if (Math.abs(endX - startX) < 0.01f && Math.abs(endY - startY) < 0.01f) {
            return;
        }

        // The shader supplies the stroke colours, since combinedCurvePaint has no colour of its
        // own. A new gradient is built on each draw because the endpoints move with the data and
        // the view size.
        LinearGradient gradient = new LinearGradient(startX, startY, endX, endY,
                new int[]{ColorUtils.getColor(R.color.yellow_EBDBC4),
                        ColorUtils.getColor(R.color.grey_D1DDE9)},
                null, Shader.TileMode.CLAMP);
        combinedCurvePaint.setShader(gradient);

        // 绘制曲线
        try {
            canvas.drawPath(curvePath, combinedCurvePaint);

            // 恢复画布状态
            canvas.restore();
        } catch (Exception e) {
            // 捕获可能的运行时异常，避免程序崩溃
        }
    }

    /**
     * Accepts the data only when both arrays are non-null, the same length and hold at least two
     * points; otherwise it clears the stored curve. Copying means later edits to the caller's
     * arrays do not reach the chart until this is called again, and invalidate() schedules onDraw.
     */
    public void updateWithCombinedCurve(float[] frequencies, float[] amplitudes) {
        // 复制数据而不是直接引用
        if (frequencies != null && amplitudes != null && frequencies.length == amplitudes.length && frequencies.length >= 2) {
            this.combinedFrequencies = frequencies.clone();
            this.combinedAmplitudes = amplitudes.clone();
        } else {
            this.combinedFrequencies = null;
            this.combinedAmplitudes = null;
        }

        invalidate(); // 更新视图
    }
}
