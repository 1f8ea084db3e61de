// Stand-in for the libGDX 0.9-era engine (a host that is not rebuilt): the desktop backend: an AWT window showing the frame image, driven by a ~60 fps loop thread (nothing runs by itself when headless).
package com.badlogic.gdx.backends.lwjgl;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.backends.StandInApplication;

import java.awt.Canvas;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.GraphicsEnvironment;
import java.awt.Toolkit;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;

public class LwjglApplication extends StandInApplication {
	private Frame window;
	private Canvas canvas;
	private volatile boolean running = true;

	public LwjglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL2) {
		super(listener, width, height);
		// When headless, no window or loop is made, so frames run only when something outside
		// calls frame(); libGDX instead opens an LWJGL display and runs its own loop.
		if (GraphicsEnvironment.isHeadless()) return;
		canvas = new Canvas() {
			@Override
			public void paint(Graphics g) {
				g.drawImage(getFrame(), 0, 0, null);
			}
		};
		canvas.setPreferredSize(new Dimension(width, height));
		MouseAdapter mouse = new MouseAdapter() {
			@Override
			public void mousePressed(MouseEvent e) {
				touchDown(e.getX(), e.getY());
			}

			@Override
			public void mouseDragged(MouseEvent e) {
				touchDragged(e.getX(), e.getY());
			}

			@Override
			public void mouseReleased(MouseEvent e) {
				touchUp(e.getX(), e.getY());
			}
		};
		canvas.addMouseListener(mouse);
		canvas.addMouseMotionListener(mouse);
		canvas.addKeyListener(new KeyAdapter() {
			@Override
			public void keyPressed(KeyEvent e) {
				int code = e.getKeyCode();
				// Only Escape and Backspace reach the listener, both as Keys.BACK; libGDX reports
				// every key with its own key code.
				if (code == KeyEvent.VK_ESCAPE || code == KeyEvent.VK_BACK_SPACE) keyDown(Keys.BACK);
			}
		});
		window = new Frame(title);
		window.add(canvas);
		window.setResizable(false);
		window.addWindowListener(new WindowAdapter() {
			@Override
			public void windowClosing(WindowEvent e) {
				exit();
			}
		});
		window.pack();
		window.setLocationRelativeTo(null);
		window.setVisible(true);
		canvas.requestFocus();
		Thread loop = new Thread(this::loop, "StandIn loop");
		loop.start();
	}

	private void loop() {
		long last = System.nanoTime();
		try {
			while (running) {
				long now = System.nanoTime();
				frame(Math.min((now - last) / 1e9f, 0.25f));
				last = now;
				Graphics g = canvas.getGraphics();
				if (g != null) {
					g.drawImage(getFrame(), 0, 0, null);
					g.dispose();
					Toolkit.getDefaultToolkit().sync();
				}
				long sleep = 16 - (System.nanoTime() - now) / 1000000;
				if (sleep > 0) Thread.sleep(sleep);
			}
			super.exit();
		} catch (Throwable t) {
			t.printStackTrace();
			window.dispose();
			System.exit(1);
		}
		window.dispose();
		System.exit(0);
	}

	@Override
	public void exit() {
		if (window == null) super.exit();
		else running = false;
	}
}
