model stand-in pnet.param.bin
