width=1280
height=720
iso=400
exposure=10000000
focus=0.0
