/*
 * Runs one path-following level: startLevel scales a waypoint table to the screen, runAnimation
 * moves a ball along it segment by segment, and paint draws path, ball, HUD, prompt word and
 * result messages. onKeyPressed records keys in lastKey and keyState, which runAnimation polls.
 * Any arrow other than the one the prompt names sends the ball off screen through a move method,
 * which shows the lost screen and restores score from levelScore. Completing every segment without
 * that shows the win screen, and nextLevel then advances. saveState and loadState persist level,
 * score and result state as a fixed-order byte record.
 */
package unnamed;

import com.ei.bp.Main;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Random;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;

public final class GameScreen
{

		private int tick = 0;

		private int screenWidth;

		private int screenHeight;

		private int level;

		private int step;

		private int highScore;
		
		/**
		 * Codes that keyState entries are compared against; onKeyPressed writes 0 for down, 1 for
		 * up, 2 for left and 3 for right.
		 */
		private int[] directionCodes = { 0, 1, 2, 3 };
		
		/**
		 * Screen-space waypoints, one row per template point; only columns 0 and 1 hold
		 * coordinates.
		 */
		private int[][] path;

		private int target;

		public int score;

		/**
		 * All four entries always hold the same code, that of the last arrow pressed.
		 */
		private int keyState[];

		/**
		 * One element: 0 after a right press until another arrow press or level start, otherwise
		 * 1. Each segment's first step reads it to decide a 10-pixel sideways offset.
		 */
		private int moveFlag[];

		/**
		 * Segments the ball has finished walking; paint redraws these in green over the red path.
		 */
		private boolean segmentDone[];

		private double scaleX;

		private double scaleY;

		/**
		 * Top-left corner of the ball's 10-by-10 bounding box.
		 */
		public static int ballX;		
		public static int ballY;
		/**
		 * Each prompt flag is true while runAnimation walks one kind of segment, and paint shows
		 * the matching word. Clearing the flag also ends that segment's walking loop.
		 */
		public boolean showDown = false;
		/**
		 * The moving flags are true only while the matching move method is flying the ball off
		 * screen.
		 */
		private boolean movingRight;
		public boolean showLeft;		
		private boolean firstStepDown = true;
		private boolean movingDown;		
		public boolean showUp;		
		private boolean firstStepLeft = true;
		private boolean movingLeft;
		public boolean showRight;		
		private boolean firstStepUp = true;
		private boolean movingUp;

		public  boolean running;
		
		/**
		 * Set when a polled arrow key triggered a fly-off; it blocks the win until startLevel
		 * clears it.
		 */
		private boolean keyUsed = false;
		public boolean needsRedraw;
		private int imageHeight;
		private int imageWidth;
		

		private Image directorImage = null;

		public int lastKey;

	
		private Hud2 hudPanel;
		public LostScreen lostScreen;
		public WinScreen winScreen;
		private Hud hud;
		private BoomEffect boom;
		private ExplosionEffect explosion;
		private volatile int frame = 0;
		private EmptyHolder holder;
		private WhitePixel background;
		private WhitePixel[] stars;
		/**
		 * Score to fall back to on a loss; it is set on a win and by loadState, and zeroed by
		 * resetGame.
		 */
		public int levelScore=0;
		private boolean firstStepRight = true;

		/**
		 * All overlays share one Hud. path and stars stay null until startLevel runs, so resetGame
		 * or startLevel must come before paint or runAnimation.
		 */
		public GameScreen(int width, int height) {
			screenWidth = width;
			screenHeight = height;
			hud = new Hud(width, height);
			lostScreen = new LostScreen(hud);
			winScreen = new WinScreen(hud);
			hudPanel = new Hud2(hud);
			boom = new BoomEffect(hud);
			explosion = new ExplosionEffect();
			holder = new EmptyHolder(level);
			background = new WhitePixel(width,height);
		}
		private void setHudMaxSteps(int maxSteps) {
			hudPanel.target = maxSteps;
		}

		private void setHudScore(int score) {
			hudPanel.score = score;
		}

		private void setHudLevel(int level) {
			hudPanel.level = level;
		}
		
		/**
		 * Starts a new run at level 1 with score and levelScore zeroed, then leaves the per-level
		 * setup to startLevel.
		 */
		public final void resetGame()
		{
			needsRedraw = true;
			moveFlag = new int[1];
			moveFlag[0] = 1;
			running = true;
			showLeft = false;
			showRight = false;
			showUp = false;
			showDown = false;
			level = 1;
			score = 0;
			levelScore = 0;
			// A seeded DOWN_PRESSED goes unchecked only on segments where x increases, which is
			// how the shown paths begin.
			lastKey = GameCanvas.DOWN_PRESSED;
			explosion.deactivate();
			hudPanel.state = 0;
			startLevel();			
		}

		/**
		 * Rebuilds per-level state: clears overlays and prompts, picks the waypoint table, scales
		 * it into path, places the ball and scatters new stars. score is left alone, so a won
		 * level's score carries into the next one.
		 */
		public final void startLevel()
		{
			running = true;
			needsRedraw = true;
			lastKey = GameCanvas.DOWN_PRESSED;
			explosion.deactivate();

			if (lostScreen.isActive()) {
				lostScreen.deactivate();
			}
			if (winScreen.isActive()) {
				winScreen.deactivate();
			}


			step = 0;			
			moveFlag = new int[1];
			moveFlag[0] = 1;
			showDown = false;
			showLeft = false;
			showUp = false;
			showRight = false;
			keyUsed = false;			
			int[][] template;
			// Levels 1 to 14 each have their own table; 15 and any other value fall through to the
			// default table.
			switch (level) 
			{
			case 1:
				template = LevelOnePath.points;
				break;
			case 2:
				template = LevelTwoPath.points;
				break;
			case 3:
				template = LevelThreePath.points;
				break;
			case 4:
				template = LevelFourPath.points;
				break;
			case 5:
				template = LevelFivePath.points;
				break;
			case 6:
				template = LevelSixPath.points;
				break;
			case 7:
				template = LevelSevenPath.points;
				break;
			case 8:
				template = LevelEightPath.points;
				break;
			case 9:
				template = LevelNinePath.points;
				break;
			case 10:
				template = LevelTenPath.points;
				break;
			case 11:
				template = LevelElevenPath.points;
				break;
			case 12:
				template = LevelTwelvePath.points;
				break;
			case 13:
				template = LevelThirteenPath.points;
				break;
			case 14:
				template = LevelFourteenPath.points;
				break;
			default:
				template = LevelFifteenPath.points;
			}

			// The image is loaded only on the first call. A failed load prints the trace and
			// leaves the field null.
			if (directorImage == null)
			{
				try
				{
					directorImage = Image.createImage("/director.png");
				}
				catch (IOException ex)
				{
					ex.printStackTrace();
				}
			}

			setHudScore(score);
			setHudLevel(level);
			// A path of n points has n - 1 segments, the level's target.
			setHudMaxSteps(template.length - 1);

			// New entries are all 0, which equals directionCodes[0], so the end-of-segment key
			// checks stay off until an arrow other than down is pressed.
			keyState = new int[directionCodes.length];
			path = new int[template.length][template.length];
			segmentDone = new boolean[path.length];

			// Drops the bottom 30 pixels and uses 90% of the rest; for a 320-pixel screen, (290 *
			// 9) / 10 = 261.
			int usableHeight = ((screenHeight - 30) * 9) / 10;

			for (int i = 0; i < path.length; i++)
			{
				path[i][0] = template[i][0];
				path[i][1] = template[i][1];
			}

			// level coordinates run from 0 to 100 on each axis
			scaleX = screenWidth / 100;
			// Both divisions are done in int before widening to double: 240 / 100 gives 2.0 and
			// 261 / 100 gives 2.0, so the point (50, 15) maps to (100, 30).
			scaleY = usableHeight / 100;

			for (int i = 0; i < path.length; i++)
			{
				// The compound assignment converts the double product back to int.
				path[i][0] *= scaleX;
				path[i][1] *= scaleY;

				// Initial position of the ball
				ballX = path[0][0];
				// The ball's box is drawn from (x, y - 10), so its bottom-left corner touches the
				// first waypoint.
				ballY = path[0][1] - 10;
			}
			// The segment count, which paint copies into the HUD every frame.
			target = path.length - 1;

			hudPanel.state = 0;

			Random random = new Random();
			// Creates 20 to 39 stars, each inside the screen minus a 2-pixel margin; a width or
			// height of 2 or less makes nextInt throw.
			int totalStars = 20 + random.nextInt(20);
			stars = new WhitePixel[totalStars];
			for (int i = 0; i < totalStars; i++) {
				stars[i] = new WhitePixel(random
						.nextInt(screenWidth - 2), random
						.nextInt(screenHeight - 2));
			}
		}

		/**
		 * Draws one frame back to front, so later draws cover earlier ones: completed green
		 * segments and the ball cover the red path, and prompt text lands just above the director
		 * image. Apart from refreshing the HUD and caching the image size, it changes no game
		 * state.
		 */
		public final void paint(Graphics g)
		{
			g.setColor( 0, 0, 0);
			g.fillRect(0, 0, screenWidth, screenHeight);
			background.paint(g);
			for (int i = 0; i < stars.length; i++) {
				stars[i].paint(g);
			}


			g.setColor( 255, 0, 0 );

			for (int i = 0; i < path.length - 1; i++)
			{
				g.drawLine(path[i][0], path[i][1], path[i+1][0], path[i+1][1]);
			}

			lostScreen.paintLostScreen(g, screenWidth, screenHeight);
			winScreen.paint(g, screenWidth, screenHeight);
			
			// Refreshing the HUD every frame makes changes from runAnimation or loadState appear
			// without separate calls.
			setHudMaxSteps(target);
			setHudScore(score);
			setHudLevel(level);
			hudPanel.paintHud(g, screenWidth, screenHeight);
			boom.paintBoom(g);
			explosion.paintExplosion(g);
			
			// The cached image size positions the prompt and result text below.
			imageHeight=directorImage.getHeight();
			imageWidth = directorImage.getWidth();
			// With BOTTOM anchoring at y = screenHeight, the image's bottom edge sits on the
			// screen bottom.
			g.drawImage(directorImage,
					(screenWidth - imageWidth) / 2,
					screenHeight,
				Graphics.BOTTOM | Graphics.LEFT);

			/* Color */
			g.setColor(0, 255, 0);
			/* Draw Ball */
			g.drawArc(ballX, ballY, 10, 10, 0, 360);
			g.fillArc(ballX, ballY, 10, 10, 0, 360);

			g.setColor(0, 255, 0);

			for (int i = 0; i < segmentDone.length; i++)
			{
				if (segmentDone[i])
				{
					g.drawLine(path[i][0], path[i][1], path[i + 1][0],
							path[i + 1][1]);
				}
			}

			// Every prompt uses x = (screenWidth + imageWidth / 4) / 2, e.g. (240 + 20) / 2 = 130
			// for an 80-pixel image. TOP anchoring at screenHeight - imageHeight - fontHeight ends
			// the text on the image's top edge.
			if (showDown)
			{
				Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
						Font.SIZE_LARGE);
				g.setFont(font);
				int fontHeight = g.getFont().getHeight();
				/* Color */
				g.setColor(0, 0, 255);
				g.drawString("DOWN",
						(screenWidth + imageWidth / 4) / 2, screenHeight
								- imageHeight - fontHeight, Graphics.TOP
								| Graphics.HCENTER);
			}

			if (showLeft)
			{

				Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
						Font.SIZE_LARGE);
				g.setFont(font);
				int fontHeight = g.getFont().getHeight();
				/* Color */
				g.setColor(0, 0, 255);
				g.drawString("LEFT",
						(screenWidth + imageWidth / 4) / 2, screenHeight
								- imageHeight - fontHeight, Graphics.TOP
								| Graphics.HCENTER);
			}

			if (showUp)
			{

				Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
						Font.SIZE_LARGE);
				g.setFont(font);
				int fontHeight = g.getFont().getHeight();
				/* Color */
				g.setColor(0, 0, 255);
				g.drawString(" UP",
						(screenWidth + imageWidth / 4) / 2, screenHeight
								- imageHeight - fontHeight, Graphics.TOP
								| Graphics.HCENTER);
			}

			if (showRight)
			{
				Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
						Font.SIZE_LARGE);
				g.setFont(font);
				int fontHeight = g.getFont().getHeight();
				/* Color */
				g.setColor(0, 0, 255);
				g.drawString("RIGHT",
						(screenWidth + imageWidth / 4) / 2, screenHeight
								- imageHeight - fontHeight, Graphics.TOP
								| Graphics.HCENTER);
			}

			// Win and loss messages reuse the prompt position, in blue and red.
			if (winScreen.isActive()) {
				/* Color */
				g.setColor(0, 0, 255);
				Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
						Font.SIZE_LARGE);
				g.setFont(font);
				int fontHeight = g.getFont().getHeight();					
				g.drawString("Well Done...", (screenWidth + imageWidth / 4)
						/ 2, screenHeight - imageHeight - fontHeight,
						Graphics.TOP | Graphics.HCENTER);
			}
			if (lostScreen.isActive()) {
				/* Color */
				g.setColor(255, 0, 0);
				Font font = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD,
						Font.SIZE_LARGE);
				g.setFont(font);
				int fontHeight = g.getFont().getHeight();					
				g.drawString("Try Again...", (screenWidth + imageWidth / 4)
						/ 2, screenHeight - imageHeight - fontHeight,
						Graphics.TOP | Graphics.HCENTER);

			}
		}

		/**
		 * This call blocks. It walks the ball along each segment with Thread.sleep and returns
		 * once the level is won or the ball has flown off. It holds the game's lock while it runs.
		 */
		public final synchronized void runAnimation()
		{
					// The move methods and the win check clear this, which ends the segment loop
					// below.
					running = true;

					// walks the ball along each axis-aligned segment of the path
					for (int segment = 0; segment < path.length - 1; segment++)
					{
						
						// Equal y means a horizontal segment. A segment that changes both x and y
						// matches neither branch and is skipped.
						if (path[segment + 1][1] - path[segment][1] == 0)
						{
							// Rightward segment, flagged showDown: of the four arrow codes only
							// DOWN_PRESSED is left unchecked, so any other arrow in lastKey sends
							// the ball off screen.
							if (path[segment][0] < path[segment + 1][0])
							{
								showDown = true;
								firstStepRight = true;								
								while (showDown)
								{
									try
									{
										if (path[segment + 1][0] > ballX)
										{
												Thread.sleep(10);
												// On a segment's first step the loop waits one
												// second and counts the segment: step and score each
												// rise by one, and updateScore may raise highScore.
												// If the last press was right (moveFlag 0), the ball
												// also rises 10 pixels here.
												if(firstStepRight) {
												if(moveFlag[0]!=1) {
												ballY-=10;												
												}
												ballX = ballX + 1;
												firstStepRight = false;
												Thread.sleep(1000);//1 step per sec
												step++;
												score++;//1 step =1 score
												updateScore(score);
												}
												// Later passes move 4 pixels per 10 ms sleep; a
												// 100-pixel segment takes about 25 passes after the
												// first step.
												ballX=ballX + 4;

												if (lastKey==GameCanvas.RIGHT_PRESSED)
												{
													keyUsed = true;
													// The move method clears showDown and running, so
													// continue leaves this loop and the outer loop then
													// breaks.
													moveRight();
													continue;
												}
												else if (lastKey==GameCanvas.UP_PRESSED)
												{
													keyUsed = true;
													moveUp();
													continue;
												}
												else if (lastKey==GameCanvas.LEFT_PRESSED)
												{
													keyUsed = true;
													moveLeft();
													continue;
												}
												
											
										} else
										{
											// Past the segment's end the walk stops; if the last
											// arrow was not down, the same key checks run once
											// more.
											showDown = false;

											if (keyState[0] != directionCodes[0])
											{
												showDown = false;

												if (lastKey==GameCanvas.RIGHT_PRESSED)
												{
													keyUsed = true;
													moveRight();
													continue;
												}
												else if (lastKey==GameCanvas.UP_PRESSED)
												{
													keyUsed = true;
													moveUp();
													continue;
												}
												else if (lastKey==GameCanvas.LEFT_PRESSED)
												{
													keyUsed = true;
													moveLeft();
													
												}
												
												
											}
										}

									} catch (Exception ex)
									{
										ex.printStackTrace();
									}
								}
								// The segment is marked done for painting even after a fly-off.
								showDown = false;
								segmentDone[segment] = true;

							} else if (path[segment][0] > path[segment + 1][0])
							{
								// Leftward segment, flagged showUp: UP_PRESSED is unchecked here,
								// and on the first step the ball drops 10 pixels unless the last
								// press was right.
								showUp = true;
								firstStepLeft = true;
								while (showUp)
								{
									try
									{
										if (path[segment + 1][0] < ballX)
										{
												Thread.sleep(10);
												if(firstStepLeft) {
												if(moveFlag[0] ==1) {
												ballY+=10;
												}
												ballX = ballX - 1;
												firstStepLeft = false;
												Thread.sleep(1000);//1 step per sec
												step++;
												score++;//1 step =1 score
												updateScore(score);
												}

												ballX=ballX - 4;
												if (lastKey==GameCanvas.RIGHT_PRESSED)
												{
													keyUsed = true;
													moveRight();
													continue;
												}
												else if (lastKey==GameCanvas.LEFT_PRESSED)
												{
													keyUsed = true;
													moveLeft();
													continue;
												}
												else if (lastKey==GameCanvas.DOWN_PRESSED)
												{
													keyUsed = true;
													moveDown();
													continue;
												}
												
												
											
										} else
										{
											showUp = false;

											if (keyState[1] != directionCodes[1])
											{
												showUp = false;

												if (lastKey==GameCanvas.RIGHT_PRESSED)
												{
													keyUsed = true;
													moveRight();
													continue;
												}
												else if (lastKey==GameCanvas.LEFT_PRESSED)
												{
													keyUsed = true;
													moveLeft();
													continue;
												}
												else if (lastKey==GameCanvas.DOWN_PRESSED)
												{
													keyUsed = true;
													moveDown();
													continue;
												}
												
												
											}
										}

									} catch (InterruptedException ex)
									{
										ex.printStackTrace();
									}
								}
								showUp = false;
								segmentDone[segment] = true;
							}

						} else if (path[segment + 1][0] - path[segment][0] == 0)
						{
							// Segment going down the screen, flagged showLeft: LEFT_PRESSED is
							// unchecked. The walk also stops 20 pixels above the bottom, and the
							// end test allows for the ball's 10-pixel height.
							if (path[segment + 1][1] > path[segment][1])
							{
								showLeft = true;
								firstStepDown = true;								
								while (ballY < screenHeight - 20 && showLeft)
								{
									try
									{
										if (path[segment + 1][1] > ballY + 10 )
										{
												Thread.sleep(10);
												if(firstStepDown) {											
												ballY = ballY + 1;
												firstStepDown = false;
												Thread.sleep(1000);//1 step per sec
												step++;
												score++;//1 step =1 score
												updateScore(score);
												}

												ballY=ballY + 4;
												if (lastKey==GameCanvas.RIGHT_PRESSED)
												{
													keyUsed = true;
													moveRight();
													continue;
												}
												else if (lastKey==GameCanvas.UP_PRESSED)
												{
													keyUsed = true;
													moveUp();
													continue;
												}
												else if (lastKey==GameCanvas.DOWN_PRESSED)
												{
													keyUsed = true;
													moveDown();
												}

										} else
										{
											showLeft = false;

											if (keyState[2] != directionCodes[2])
											{
												showLeft = false;

												if (lastKey==GameCanvas.RIGHT_PRESSED)
												{
													keyUsed = true;
													moveRight();
													continue;
												}
												else if (lastKey==GameCanvas.UP_PRESSED)
												{
													keyUsed = true;
													moveUp();
													continue;
												}
												else if (lastKey==GameCanvas.DOWN_PRESSED)
												{
													keyUsed = true;
													moveDown();
												}
												
											}
										}

									} catch (InterruptedException ex)
									{
										ex.printStackTrace();
									}
								}

								showLeft = false;
								segmentDone[segment] = true;

							} else
							{
								// Segment going up the screen, flagged showRight: RIGHT_PRESSED is
								// unchecked, and on the first step the ball shifts 10 pixels left
								// unless the last press was right.
								showRight = true;
								firstStepUp = true;								
								while (showRight)
								{
									try
									{
										if (path[segment + 1][1] < ballY)
										{
												Thread.sleep(10);
												if(firstStepUp) {
												if(moveFlag[0] ==1) {
												ballX-=10;											
												}
												ballY = ballY - 1;
												firstStepUp = false;
									
												Thread.sleep(1000);//1 step per sec
												step++;
												score++;//1 step =1 score
												updateScore(score);
												}

												ballY=ballY - 4;

												if (lastKey==GameCanvas.UP_PRESSED)
												{
													keyUsed = true;
													moveUp();
													continue;
												}
												else if (lastKey==GameCanvas.LEFT_PRESSED)
												{
													keyUsed = true;
													moveLeft();
													continue;
												}
												else if (lastKey==GameCanvas.DOWN_PRESSED)
												{
													keyUsed = true;
													moveDown();
												}

										} else
										{
											showRight = false;

											if (keyState[3] != directionCodes[3])
											{
												showRight = false;

												if (lastKey==GameCanvas.UP_PRESSED)
												{
													keyUsed = true;
													moveUp();
													continue;
												}
												else if (lastKey==GameCanvas.LEFT_PRESSED)
												{
													keyUsed = true;
													moveLeft();
													continue;
												}
												else if (lastKey==GameCanvas.DOWN_PRESSED)
												{
													keyUsed = true;
													moveDown();
												}
												
												
											}
										}

									} catch (InterruptedException ex)
									{
										ex.printStackTrace();
									}
								}

								showRight = false;
								segmentDone[segment] = true;
							}
						}
						try
						{
							// step reaches the segment count only once every segment has been
							// entered, and keyUsed stays false only if no fly-off happened. In
							// both the win and the no-win case, running is cleared.
							if (step == path.length - 1 && !movingRight && !movingLeft && !movingDown && !movingUp)
							{
								if (!keyUsed)
								{
									hudPanel.state = 1;
									System.out.println(0);
									levelScore = score;									
									winScreen.activate(score, level,highScore);

								}

								if (winScreen.isActive() && (movingRight || movingLeft ||movingDown ||movingUp))
								{
									winScreen.deactivate();
									hudPanel.state = 2;
								}
								showDown = false;
								showRight = false;
								showLeft = false;
								showUp = false;
								running = false;

							}

						} catch (Exception ex)
						{
							ex.printStackTrace();

						}
						// running is false after a win or a fly-off; otherwise the next segment
						// starts from wherever the ball stopped.
						if (!running) {
							break;
						}
					}
		}

	
		/**
		 * Records the key and maps arrows into keyState and moveFlag without moving the ball. The
		 * numeric keys instead fly the ball downward at once unless a result screen is showing.
		 * The method is not synchronized, so it can run while runAnimation holds the lock, and the
		 * walking loops read lastKey on every pass.
		 */
		public final void onKeyPressed(int code)
		{
			// Any other code returns early, and lastKey keeps its previous value.
			if (code == GameCanvas.DOWN_PRESSED || code == GameCanvas.UP_PRESSED
					|| code == GameCanvas.RIGHT_PRESSED || code == GameCanvas.LEFT_PRESSED
					|| code == Canvas.KEY_NUM2 || code == Canvas.KEY_NUM4
					|| code == Canvas.KEY_NUM6 || code == Canvas.KEY_NUM8) {
				lastKey=code;
			} else {
				return;
			}
			System.out.println("PressedKey:: "+lastKey);

			switch (lastKey)
			{
			case GameCanvas.UP_PRESSED:
				//Up
				keyState[0] = 1;
				keyState[1] = 1;
				keyState[2] = 1;
				keyState[3] = 1;
				moveFlag[0] = 1;
				break;
			case GameCanvas.LEFT_PRESSED:
				//Left
				keyState[0] = 2;
				keyState[1] = 2;
				keyState[2] = 2;
				keyState[3] = 2;
				moveFlag[0] = 1;
				break;
			case GameCanvas.RIGHT_PRESSED:
				//Right
				keyState[0] = 3;
				keyState[1] = 3;
				keyState[2] = 3;
				keyState[3] = 3;
				moveFlag[0] = 0;
				break;
			case GameCanvas.DOWN_PRESSED:
				//Down
				keyState[0] = 0;
				keyState[1] = 0;
				keyState[2] = 0;
				keyState[3] = 0;
				moveFlag[0] = 1;
				break;
			// Reached only for KEY_NUM2, 4, 6 and 8, since the four arrow codes have their own
			// cases.
			default:
				if (!(winScreen.isActive() || lostScreen.isActive())) {
					moveDown();
					
				}
			
			}
		}

		/**
		 * Only ever raises highScore, so a loss resets score but leaves highScore.
		 */
		private void updateScore(int newScore)
		{
			score = newScore;
			if (highScore < newScore)
			{
				highScore = newScore;
			}
		}

		/**
		 * Fly-off: clears every prompt and running first so that the walking loop and runAnimation
		 * stop. It then moves the ball 10 pixels per 10 ms until its box is within 15 pixels of
		 * the bottom. Finally it explodes there, sets the HUD state to 2, rolls score back to
		 * levelScore and shows the lost screen.
		 */
		private void moveDown()
		{

			movingDown = true;
			
			showDown = false;
			showRight = false;
            showLeft = false;
            showUp = false;
			running = false;
			while (ballY < screenHeight - 10 - 5
					&& movingDown)
			{
				
				ballY = ballY + 10;
               try
               {
                   Thread.sleep(10);
               } catch (InterruptedException ex)
               {
                   ex.printStackTrace();
               }
				
			}
			movingDown = false;
			explosion.trigger(ballX, ballY);

			hudPanel.state = 2;
			score = levelScore;

			lostScreen.activate(score,level,highScore);
			
			
		}

		/**
		 * Same fly-off as moveDown, toward the right edge, and it re-hides the win screen on each
		 * step.
		 */
		private void moveRight()
		{
			movingRight = true;
			showDown = false;
			showRight = false;
            showLeft = false;
            showUp = false;
			running = false;
			while ((ballX <= screenWidth - 10 - 5)
					&& movingRight)
			{
				ballX = ballX + 10;
               winScreen.deactivate();
               try
               {
                   Thread.sleep(10);
               } catch (Exception ex)
               {
                   ex.printStackTrace();
               }
			}
			movingRight = false;
			explosion.trigger(ballX, ballY);
			hudPanel.state = 2;
			score = levelScore;

			lostScreen.activate(score,level,highScore);

		}

		/**
		 * Same fly-off, leftward until ballX goes negative, so the explosion lands between -10 and
		 * -1.
		 */
		private void moveLeft()
		{
			showDown = false;
			showRight = false;
            showLeft = false;
            showUp = false;
			running = false;
			movingLeft = true;
			while ((ballX >= 0) && movingLeft)
			{
				ballX = ballX - 10 ;
                try
                {
                    Thread.sleep(10);
                } catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }
				
			}
			movingLeft = false;
			explosion.trigger(ballX, ballY);
			hudPanel.state = 2;
			score = levelScore;

			lostScreen.activate(score,level,highScore);
		}

		/**
		 * Same fly-off, upward until ballY goes negative.
		 */
		private void moveUp()
		{
			showDown = false;
			showRight = false;
            showLeft = false;
            showUp = false;
			running = false;
			movingUp = true;
			while ((ballY >= 0) && movingUp)
			{
				ballY = ballY - 10;
                try
                {
                    Thread.sleep(10);
                } catch (InterruptedException ex)
                {
                    ex.printStackTrace();
                }
				
			}
			movingUp = false;
			explosion.trigger(ballX, ballY);
			hudPanel.state = 2;
			score = levelScore;

			lostScreen.activate(score,level,highScore); 
		}

		/**
		 * Advances after a win, wrapping from 15 back to 1. score carries over, and startLevel
		 * overwrites target from the new path.
		 */
		public final void nextLevel()
		{
			lastKey = GameCanvas.DOWN_PRESSED;
			winScreen.deactivate();
			lostScreen.deactivate();
			explosion.deactivate();
			step = 0;
			if (level == 15)
			{
				level = 1;	
			}
			else 
			{
				level = level + 1;
			}
			target = path.length;
			startLevel();
		}
	
		/**
		 * Writes a fixed-order record: debug flag, level, target, score, high score, lost flag,
		 * win flag. loadState reads the same order, so the two must change together. An
		 * IOException yields an empty array.
		 */
		public final byte[] saveState() {
			ByteArrayOutputStream baos = null;
			byte[] bytes;
			try {
				baos = new ByteArrayOutputStream();
				DataOutputStream output = new DataOutputStream(baos);
				output.writeBoolean(Main.isDebugMode());
				output.writeInt(level);
				output.writeInt(target);
				output.writeInt(score);
				output.writeInt(highScore);
				output.writeBoolean(lostScreen.isActive());
				output.writeBoolean(winScreen.isActive());
				bytes = baos.toByteArray();
			} catch (IOException ioe) {
				bytes = new byte[0];
			} finally {
				try {
					if (baos != null) {
						baos.close();
					}
				} catch (IOException ioe) {
				}
			}
			return bytes;
		}

		/**
		 * Restores the fields saveState wrote and reactivates the lost or win screen; path and
		 * stars are not rebuilt. A null array gives false. An empty or short array makes a read
		 * throw EOFException, an IOException, so it also returns false, with fields read before
		 * that point already changed.
		 */
		public final boolean loadState(byte[] bytes) {
			if (bytes == null) {
				return false;
			}
			try {
				ByteArrayInputStream bais = new ByteArrayInputStream(bytes);
				DataInputStream is = new DataInputStream(bais);
				Main.setDebugMode(is.readBoolean());
				level = is.readInt();
				target = is.readInt();
				score = is.readInt();
				// A later loss then falls back to the loaded score.
				levelScore = score;
				highScore = is.readInt();
				// The lost flag comes before the win flag, matching the write order.
				if (is.readBoolean()) {
					winScreen.deactivate();
					hudPanel.state = 2;
					if (!lostScreen.isActive()) {
						lostScreen.activate(score, level, highScore);
					}
					
				}
				if (is.readBoolean()) {
					hudPanel.state = 1;
					if (!winScreen.isActive()) {
						winScreen.activate(score, level,highScore);
					}
				}
				hudPanel.target = target;
				hudPanel.score = score;
				hudPanel.level = level;
			} catch (IOException ioe) {
				return false;
			}
			return true;
		}	
}
